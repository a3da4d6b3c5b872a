/*
 * Serializable quote result that pairs totals and an insurer with field, status and discount
 * lists.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

class QuoteRecord : Serializable {

    var total: Total? = null
    var insuranceCompany: InsuranceCompany? = null

    var fields: List<Fields>? = null

    var quoteFieldStatus: List<QuoteFieldStatus>? = null
    var base: Date? = null
    var compulsory: Date? = null

    var discounts: List<Discounts>? = null

    /**
     * Unlike Policy.Total, holds non-null Doubles that default to 0.0.
     */
    class Total : Serializable {
        var compulsory: Double = 0.toDouble()
        var base: Double = 0.toDouble()
    }
}
