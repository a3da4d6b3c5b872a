/*
 * Serializable user source entry with a nullable id, name and description.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

class UserSource : Serializable {
    var id: Int? = null
    var name: String? = null
    var description: String? = null
}
