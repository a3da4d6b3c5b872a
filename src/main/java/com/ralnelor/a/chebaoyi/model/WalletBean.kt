/*
 * Carries a wallet's id, balances and password flag as non-null values that default to 0, 0.0 and
 * false, so an unset field cannot be told apart from a real zero.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

class WalletBean : Serializable {
    var walletId: Int = 0 //车主的钱包id
    var unbalance: Double = 0.toDouble() //未解冻余额
    var balance: Double = 0.toDouble() //可用余额
    var hasPwd: Boolean = false //是否有交易密码

    override fun toString(): String {
        return "WalletBean{" +
                "walletId=" + walletId +
                ", unbalance=" + unbalance +
                ", balance=" + balance +
                ", hasPwd=" + hasPwd +
                '}'.toString()
    }
}
