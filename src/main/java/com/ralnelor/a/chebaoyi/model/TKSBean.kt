/*
 * Serializable entry of six nullable text fields: title, icon URL, link, ticket, afterTicket and
 * origin.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

class TKSBean : Serializable {
    var title: String? = null
    var iconUrl: String? = null
    var url: String? = null
    var ticket: String? = null
    var afterTicket: String? = null
    var origin: String? = null
}
