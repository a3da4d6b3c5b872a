/*
 * Serializable shop type with an integer id defaulting to zero and a nullable name.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

class ShopTypeBean : Serializable {
    var id: Int = 0
    var name: String? = null
}
