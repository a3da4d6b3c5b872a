/*
 * Serializable purchase order that carries applicant, insured, vehicle and delivery details,
 * amounts, payment entries, a status, and many boolean display and workflow flags. It has no
 * methods or checks. Every reference field starts as null and every flag as false, so only the
 * flags are safe to read without a null check.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

class PurchaseOrder:Serializable {

    var isNeedSignLink : Boolean = false
    /**
     * Kept as a nullable Double, while paidAmount and payableAmount are kept as strings.
     */
    var amendAmount: Double? = null
    var applicantEmail: String? = null
    var applicantIdNo: String? = null
    var applicantName: String? = null

    var auto: Auto? = null
    var createTime: String? = null
    var deliveryAddress: Address? = null
    var expireTime: String? = null
    var insuredIdNo: String? = null
    var insuredMobile: String? = null
    var insuredName: String? = null

    var invoiceType: Status? = null
    var isCanRenewal: Boolean = false
    var isExternalCashier: Boolean = false
    var isInsuring: Boolean = false
    var isOrderAmended: Boolean = false
    var isPayWarningSupport: Boolean = false
    var isReinsure: Boolean = false
    var isSupportRequote: Boolean = false
    var orderNo: String? = null
    var paidAmount: String? = null
    var payableAmount: String? = null
    var isNeedPayWarning: Boolean = false
    /**赠险*/
    var gifts: List<Coupon>? = null

    var payments: List<PaymentsBean>? = null
    var showInvoice: Boolean = false
    /**
     * Stored apart from isNeedSignLink, and nothing in this class keeps the two consistent.
     */
    var signLink: String? = null

    var status: Status? = null
    var updateTime: String? = null
    var verificationMobile: String? = null
    var isNeedVerificationCode: Boolean = false;
    //是否重新上传
    var isNeedUploadImage: Boolean = false;
    var isShowImageTab: Boolean = false;
    var isShowFaceScanConfirm: Boolean = false;
    var showFollowWechatInstruction: Boolean = false
    var identityLinkRequired: Boolean = false
    var isShowDailyInsurance: Boolean = false
    var isNeedRefreshDetail: Boolean = false
}
