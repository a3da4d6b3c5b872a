/*
 * Pairs a purchase order with its quote record; either may be null, and toString just nests their
 * own toString output.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

class UserOrder : Serializable {
    var purchaseOrder: PurchaseOrder? = null
    var quoteRecord: QuoteRecord? = null

    override fun toString(): String {
        return "UserOrder{" +
                "purchaseOrder=" + purchaseOrder +
                ", quoteRecord=" + quoteRecord +
                '}'.toString()
    }
}
