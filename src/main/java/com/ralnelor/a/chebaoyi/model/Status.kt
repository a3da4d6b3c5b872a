/*
 * Serializable status with an integer id defaulting to zero, plus nullable name, description and
 * status text.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

class Status : Serializable {
    var id: Int = 0
    var name: String? = null
    var description: String? = null
    var status: String? = null
}
