/*
 * Same fields as Area and County: id, name and short code, all nullable.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

class City : Serializable {
    var id: Int? = null
    var name: String? = null
    var shortCode: String? = null
}
