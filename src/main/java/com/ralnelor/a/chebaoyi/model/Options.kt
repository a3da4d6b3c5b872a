/*
 * Serializable option with display text, stored value and short text, all nullable strings.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

class Options : Serializable {
    var text: String? = null
    var value: String? = null
    var shortText: String? = null
}
