/*
 * Holds the display fields of one wallet entry, all nullable and all strings except status, so
 * amount and dates stay as text with no parsing here.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

class WalletDetailBean : Serializable {

    var title: String? = null
    var status: StatusBean? = null
    var amount: String? = null
    var tradeDate: String? = null
    var identity: String? = null
    var bandName: String? = null
    var bandNo: String? = null
    var remark: String? = null
    var placeOrderName: String? = null

    override fun toString(): String {
        // Lists every field as it is, printing null for any that is unset.
        return "WalletDetailBean(title=$title, status=$status, amount=$amount, tradeDate=$tradeDate, identity=$identity, bandName=$bandName, bandNo=$bandNo, remark=$remark, placeOrderName=$placeOrderName)"
    }

}
