/*
 * Holds one renewal appointment as nullable fields; every value except id is a string.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

/**
 * 续保预约
 */
class Appointment : Serializable {
    var id: Int? = null
    var contact: String? = null
    var createTime: String? = null
    var expireBefore: String? = null
    var licensePlateNo: String? = null
}
