/*
 * Serializable payment record; amount and time are text, while the payment type and status are
 * StatusBean objects.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

/**
 * 支付记录
 */
class PaymentsBean : Serializable {
    var amount: String? = null
    var createTime: String? = null
    var paymentType: StatusBean? = null
    var status: StatusBean? = null
}
