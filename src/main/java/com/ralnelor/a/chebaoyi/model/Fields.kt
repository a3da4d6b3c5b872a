/*
 * Describes one coverage item: name variants, group, premium, iop, status and an amount, with
 * oldamount and oldpremium kept beside the current values. The text getters read through the
 * nested Amount objects.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

class Fields : Serializable {

    var amount: Amount? = null
    var name: String? = null
    var displayName: String? = null
    var shortName: String? = null
    var group: String? = null
    var premium: Double? = null
    var iop: Double? = null
    var status: String? = null

    var oldamount: Amount? = null
    var oldpremium: Double? = null


    /**
     * Requires both amount and amount.text to be set; otherwise the !! operators throw a
     * NullPointerException.
     */
    fun getAmountText(): String {
        return amount!!.text!!
    }

    /**
     * Same precondition as above, applied to oldamount and its text.
     */
    fun getOldAmountText(): String {
        return oldamount!!.text!!
    }

    override fun toString(): String {
        return "Fields{" +
                "amount=" + amount +
                ", name='" + name + '\''.toString() +
                ", displayName='" + displayName + '\''.toString() +
                ", shortName='" + shortName + '\''.toString() +
                ", group='" + group + '\''.toString() +
                ", premium=" + premium +
                ", iop=" + iop +
                ", status='" + status + '\''.toString() +
                ", oldamount=" + oldamount +
                ", oldpremium=" + oldpremium +
                '}'.toString()
    }

    /**
     * Because this is an inner class, each Amount keeps a reference to its enclosing Fields. It is
     * created as fields.Amount(), and serializing it also serializes that Fields.
     */
    inner class Amount : Serializable {

        var text: String? = null
        var value: String? = null

        override fun toString(): String {
            return "Amount{" +
                    "text='" + text + '\''.toString() +
                    ", value='" + value + '\''.toString() +
                    '}'.toString()
        }
    }
}
