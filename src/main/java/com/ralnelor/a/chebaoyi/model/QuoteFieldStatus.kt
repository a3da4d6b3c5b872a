/*
 * Serializable entry that pairs a quoted field's original and current amounts with an enabled flag
 * and a description.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

class QuoteFieldStatus : Serializable {

    var filedName: String? = null
    var originalAmount: String? = null
    var isEnabled: Boolean = false
    var currentAmount: String? = null
    var description: String? = null

    /**
     * Wraps every value in quotes, including the boolean, which prints under the key enabled.
     */
    override fun toString(): String {
        return "QuoteFieldStatus{" +
                "filedName='" + filedName + '\''.toString() +
                ", originalAmount='" + originalAmount + '\''.toString() +
                ", enabled='" + isEnabled + '\''.toString() +
                ", currentAmount='" + currentAmount + '\''.toString() +
                ", description='" + description + '\''.toString() +
                '}'
    }
}
