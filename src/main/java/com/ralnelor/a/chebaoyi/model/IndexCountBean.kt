package com.ralnelor.a.chebaoyi.model

/**
 * Not Serializable, unlike the other models, so it cannot be passed where Serializable is
 * required.
 */
class IndexCountBean {

    var insured: String? = null
    var satisfyQuote: String? = null
    var savedMoney: String? = null
    var totalAmount: String? = null
}
