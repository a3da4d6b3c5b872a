/*
 * Carries SMS and WeChat share data, one set for a payment and one for an order; all four default
 * to null.
 */
package com.ralnelor.a.chebaoyi.entity

import com.ralnelor.a.chebaoyi.model.ShareInfoBean

class PayShareEntity {
    var smsPay: SmsPayEntity? = null

    var smsOrder: SmsPayEntity? = null

    var wechatSharePay: ShareInfoBean? = null

    var wechatShareOrder:ShareInfoBean? = null

    /**
     * As an inner class, each instance needs an enclosing PayShareEntity to be created.
     */
    inner class SmsPayEntity {

        var content: String? = null

        var mobile: String? = null
    }
}
