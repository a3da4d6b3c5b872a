/*
 * Holds a custom share's texts, icon URL and label flag.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

class CustomShareBean : Serializable {
    var name: String? = null
    var title: String? = null
    var content: String? = null
    var address: String? = null
    var iconUrl: String? = null
    var bottomLeft: String? = null
    var bottomRight: String? = null
    /**
     * Names the JVM getter isLabel instead of getLabel.
     */
    @get:JvmName("isLabel")
    var label: Boolean = false
}
