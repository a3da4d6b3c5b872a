/*
 * Message and date come through the constructor; id starts null.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

/**
 * 跟进记录
 */
class FollowUp(var msg: String?, var date: String?) : Serializable {
    var id: String? = null
}
