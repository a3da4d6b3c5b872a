/*
 * Serializable customer record with plate, name, mobile, code, id and both insurance companies and
 * expiry dates, all nullable strings.
 */
package com.ralnelor.a.chebaoyi.entity

import java.io.Serializable

class CustomerInfoEntity : Serializable {
    var licensePlateNo: String? = null  //车牌号
    var name: String? = null
    var mobile: String? = null
    var code: String? = null
    var insuranceCompany: String? = null  //保险公司
    /**
     * Expiry dates are kept as raw strings, and no format is checked here.
     */
    var insuranceExpireDate: String? = null //商业险到期时间
    var compulsoryInsuranceCompany: String? = null
    var compulsoryInsuranceExpireDate: String? = null // 交强险到期时间
    var id: String? = null
}
