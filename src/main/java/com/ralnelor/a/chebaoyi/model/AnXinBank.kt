/*
 * Holds a bank entry: id, name, logo URL and background image.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

class AnXinBank : Serializable {
    var id: Int? = null
    var name: String? = null
    var logoUrl: String? = null
    var backGroundImg: String? = null
}
