/*
 * Serializable marketing tag with a nullable id, name and color, all left null until set.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

/**
 * 营销小标签
 */
class Marketings : Serializable {
    var id: Int? = null
    var name: String? = null
    var color: String? = null
}
