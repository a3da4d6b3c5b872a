package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

/**
 * Serializable like the other models, so an IndexInformation that holds it can be
 * Java-serialized.
 */
class IndexCountBean : Serializable {

    var insured: String? = null
    var satisfyQuote: String? = null
    var savedMoney: String? = null
    var totalAmount: String? = null
}
