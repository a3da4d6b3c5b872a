/*
 * Holds invoice data for two parts, compulsoryInsurance and insurance, plus the invoice type, with
 * every field starting as null.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

class InvoiceDetails : Serializable {


    var compulsoryInsurance: CompulsoryInsurance? = null
    var insurance: Insurance? = null
    var invoiceType: InvoiceType? = null

    class ShareInfo : Serializable {

        var desc: String? = null
        var title: String? = null
    }

    /**
     * Distinct from ListOrder.InvoiceType despite having the same fields, so values don't convert
     * between the two.
     */
    class InvoiceType : Serializable {

        var id: Int=0
        var name: String? = null
        var description: String? = null
    }

    class CompulsoryInsurance : Serializable {

        var shareInfo: ShareInfo? = null
        var invoiceUrl: String? = null
        var smsInfo: String? = null
        var status: Status? = null
        var images: List<String>? = null
    }

    /**
     * Same fields as CompulsoryInsurance but an unrelated type, so one reference can't hold either
     * part.
     */
    class Insurance : Serializable {

        var shareInfo: ShareInfo? = null
        var invoiceUrl: String? = null
        var smsInfo: String? = null
        var status: Status? = null
        var images: List<String>? = null
    }

}
