/*
 * Pairs an original and a new QuoteRecord so both travel together; either one may be null.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

class DifQuote : Serializable {
    var originalQuoteRecord: QuoteRecord? = null
    var newQuoteRecord: QuoteRecord? = null

    override fun toString(): String {
        return "DifQuote{" +
                "originalQuoteRecord=" + originalQuoteRecord +
                ", newQuoteRecord=" + newQuoteRecord +
                '}'.toString()
    }
}
