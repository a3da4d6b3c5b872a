package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

/**
 * Cover period of the commercial (base) or compulsory insurance of a quote.
 */
class Date : Serializable {
    var effectiveDate: String? = null
    var expireDate: String? = null
}
