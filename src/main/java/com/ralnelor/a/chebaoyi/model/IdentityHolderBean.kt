/*
 * Holds a person's name, mobile, ID number and ID type, all nullable.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

/**
 * 投保人 / 被保险人
 */
class IdentityHolderBean : Serializable {
    var name: String? = null
    var mobile: String? = null
    var idNo: String? = null
    var identityType: IdentityType? = null
}
