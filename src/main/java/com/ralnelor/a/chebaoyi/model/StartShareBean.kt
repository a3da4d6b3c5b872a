/*
 * Serializable share payload of title, content, icon URL and link, all nullable.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

class StartShareBean : Serializable {
    var title: String? = null
    var content: String? = null
    var iconUrl: String? = null
    var url: String? = null
}
