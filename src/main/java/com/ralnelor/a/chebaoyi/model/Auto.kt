/*
 * Holds one vehicle's registration and owner data as nullable fields, with its type and area as
 * nested objects.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

/**
 * 车辆信息
 */
class Auto : Serializable {
    var id: Long? = null
    var licensePlateNo: String? = null // 车牌号
    var owner: String? = null // 车主
    var identity: String? = null // 车主证件号
    var identityType: IdentityType? = null
    var vinNo: String? = null // 车架号
    var engineNo: String? = null // 发动机号
    var enrollDate: String? = null // 注册日期
    var autoType: AutoType? = null
    var area: Area? = null
    var certificateNo: String? = null
    var certificateDate: String? = null

    /**
     * Lists only the scalar vehicle fields; identityType, autoType, area and the certificate
     * fields are left out.
     */
    override fun toString(): String {
        return "Auto(id=$id, licensePlateNo=$licensePlateNo, owner=$owner, identity=$identity, vinNo=$vinNo, engineNo=$engineNo, enrollDate=$enrollDate)"
    }
}
