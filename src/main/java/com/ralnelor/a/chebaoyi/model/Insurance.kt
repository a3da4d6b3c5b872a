/*
 * Serializable commercial policy record with nullable text fields; its status is a StatusBean
 * carrying an id, status text and description.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

/**
 * 商业险保单
 */
class Insurance : Serializable {
    var policyNo: String? = null
    var effectiveDate: String? = null
    var expireDate: String? = null
    var premium: String? = null
    var amountText: String? = null
    var shortName: String? = null
    var status: StatusBean? = null
}
