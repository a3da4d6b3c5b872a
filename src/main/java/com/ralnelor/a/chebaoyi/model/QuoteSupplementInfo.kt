/*
 * Carries one extra input that a quote asks for: its label, field path and type, validation type,
 * current value, hints and selectable options. Every member is nullable and starts null; toString
 * quotes the string members and prints the lists as they are.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

/**
 * 报价是补充信息
 */
class QuoteSupplementInfo : Serializable {
    var fieldLabel: String? = null
    var fieldPath: String? = null
    var fieldType: String? = null
    var validationType: String? = null
    var originalValue: String? = null
    var hints: List<String>? = null
    var options: List<Options>? = null

    override fun toString(): String {
        return "QuoteSupplementInfo{" +
                "fieldLabel='" + fieldLabel + '\''.toString() +
                ", fieldPath='" + fieldPath + '\''.toString() +
                ", fieldType='" + fieldType + '\''.toString() +
                ", hints=" + hints +
                ", validationType='" + validationType + '\''.toString() +
                ", originalValue='" + originalValue + '\''.toString() +
                ", options=" + options +
                '}'.toString()
    }


}
