/*
 * Mutable holder: type starts at 0, the three strings at null.
 */
package com.ralnelor.a.chebaoyi.model

class ReInsureBean {
    var type: Int = 0
    var orderNo: String? = null
    var licensePlateNo: String? = null
    var expireTime: String? = null
}
