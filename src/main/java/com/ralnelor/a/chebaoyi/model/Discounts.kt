/*
 * Serializable discount summary: non-null Double rebates and an amount that default to 0.0, string
 * commercial and compulsory amounts, and a list of rule texts.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

class Discounts : Serializable {

    var commercialRebate: Double = 0.toDouble()
    var quoteDetail: String? = null
    var shareInfo: ShareInfoBean? = null
    var amount: Double = 0.toDouble()
    var compulsoryRebate: Double = 0.toDouble()
    var commercialAmount: String? = null
    var compulsoryAmount: String? = null
    var rebateRule: List<String>? = null


}
