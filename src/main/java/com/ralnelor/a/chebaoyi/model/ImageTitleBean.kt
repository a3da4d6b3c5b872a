/*
 * Holds a title, icon URL, URL, display type and pop message, all nullable.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

class ImageTitleBean : Serializable {
    var title: String? = null
    var iconUrl: String? = null
    var url: String? = null
    var displayType: String? = null
    var popMessage: String? = null
}
