/*
 * Holds one cancel reason; id defaults to 0 and reason to null.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

/**
 * 取消订单原因
 */
class CancelReason : Serializable {
    var id: Int = 0
    var reason: String? = null
}
