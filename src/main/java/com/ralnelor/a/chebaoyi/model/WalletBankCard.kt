/*
 * Serializable bound bank card: a nullable id, card number, name and an AnXinBank object.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

/**
 * 绑定的银行卡
 */
class WalletBankCard : Serializable {
    var id: Int? = null
    var bankNo: String? = null
    var name: String? = null
    var bank: AnXinBank? = null
}
