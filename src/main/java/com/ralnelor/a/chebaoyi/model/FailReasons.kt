/*
 * Pairs a failure reason name with a hint, both nullable.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

class FailReasons : Serializable {
    var name: String? = null
    var hint: String? = null
}
