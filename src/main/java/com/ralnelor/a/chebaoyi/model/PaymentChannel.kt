package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

/**
 * 支付渠道. target tells whether the channel pays on an outside page.
 */
class PaymentChannel(
        var channel: String? = null,
        var name: String? = null,
        var id: Int = 0,
        var logoUrl: String? = null,
        var code: String? = null,
        var target: Boolean = false
) : Serializable
