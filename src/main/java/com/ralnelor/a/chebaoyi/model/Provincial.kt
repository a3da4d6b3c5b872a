/*
 * Serializable province entry with a nullable id, name and short code.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

class Provincial : Serializable {
    var id: Int? = null
    var name: String? = null
    var shortCode: String? = null
}
