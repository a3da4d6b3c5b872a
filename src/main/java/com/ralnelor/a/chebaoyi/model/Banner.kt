/*
 * Holds one banner's id, title, image URL and link URL, all nullable.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

class Banner : Serializable {
    var id: Int? = null
    var title: String? = null
    var imageUrl: String? = null
    var url: String? = null
}
