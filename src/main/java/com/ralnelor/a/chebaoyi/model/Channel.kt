/*
 * Holds a channel's id, name and description, all nullable.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

class Channel : Serializable {
    var id: Int? = null
    var name: String? = null
    var description: String? = null
}
