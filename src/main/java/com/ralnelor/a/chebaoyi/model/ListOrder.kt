/*
 * Describes one order as a serializable bean: identifiers, times and amounts held as strings, the
 * insurer, status and invoice type, and a set of boolean flags, all defaulting to null, false or
 * zero.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

class ListOrder : Serializable {

    var quoteFieldsCount: Int = 0
    var licensePlateNo: String? = null
    var orderNo: String? = null
    var createTime: String? = null
    var isCanRenewal: Boolean = false
    var isNeedVerificationCode: Boolean = false
    /**
     * Embeds a full InsuranceCompany, so serializing an order also writes the insurer's nested
     * lists and attrs.
     */
    var insuranceCompany: InsuranceCompany? = null
    var verificationMobile: String? = null
    var isInsuring: Boolean = false
    var isReinsure: Boolean = false
    var isNeedSignLink: Boolean = false
    var showInvoice: Boolean = false
    var amendAmount: String? = null
    var isNeedRefreshDetail: Boolean = false
    var isSupportCompulsoryInsurance: Boolean = false
    var invoiceType: InvoiceType? = null
    var isNeedUploadImage: Boolean = false
    var status: Status? = null
    /**
     * Amounts are plain strings; parse them before any arithmetic or numeric comparison.
     */
    var paidAmount: String? = null
    var isExternalCashier: Boolean = false
    var isSupportInsurance: Boolean = false
    var expireTime: String? = null
    var isSupportRequote: Boolean = false

    var isShowImageTab: Boolean = false
    var isShowFaceScanConfirm: Boolean = false
    var identityLinkRequired: Boolean = false

    class InvoiceType : Serializable {

        var id: Int=0
        var name: String? = null
        var description: String? = null
    }
}
