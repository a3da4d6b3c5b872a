/*
 * Serializable option of a supplement field; selected starts false, and Java code reads it through
 * isSelected().
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

class SupplementInfoOptions : Serializable {
    var text: String? = null
    var value: String? = null
    var shortText: String? = null
    @get:JvmName("isSelected")
    var selected: Boolean = false
}
