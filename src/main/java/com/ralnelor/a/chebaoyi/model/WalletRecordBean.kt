/*
 * Describes one wallet transaction with its amounts, parties, times and a start and end date; Gson
 * is imported only for the field mapping on the nested trade type.
 */
package com.ralnelor.a.chebaoyi.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class WalletRecordBean : Serializable {
    var id: Int = 0
    /**
     * Typed as a nullable String here, whereas WalletBean.walletId is an Int, so comparing the two
     * needs a conversion.
     */
    var walletId: String? = null //车主钱包id
    var userId: Int = 0 //用户ID
    var tradeNo: String? = null //交易流水号
    var tradeDate: String? = null
    var tradeFlag: Int = 0 //交易流向
    var tradeType: TradeTypeBean? = null //交易类型
    var tradeSourceId: Int = 0 //交易来源ID
    var status: StatusBean? = null //交易状态
    /**
     * amount and balance are Double while tradeFee is Int and refundAmt is a String, so money
     * values in this record come in three different types.
     */
    var amount: Double = 0.toDouble() //交易金额
    var tradeFee: Int = 0 //交易方手续费
    var balance: Double = 0.toDouble()
    var remark: String? = null //交易描述
    var channel: Int = 0 //支付渠道
    var createTime: String? = null //交易时间
    var updateTime: String? = null //更新时间
    var partnerRequestno: String? = null //第三方流水
    var bankcardId: Int = 0 //卡包ID
    var licensePlateNo: String? = null // 车牌号
    var stopBeginDate: String? = null //开始时间
    var stopEndDate: String? = null //结束时间
    var refundAmt: String? = null //退款总金额
    var description: String? = null

    override fun toString(): String {
        return "WalletRecordBean(id=$id, walletId=$walletId, userId=$userId, tradeNo=$tradeNo, tradeDate=$tradeDate, tradeFlag=$tradeFlag, tradeType=$tradeType, tradeSourceId=$tradeSourceId, status=$status, amount=$amount, tradeFee=$tradeFee, balance=$balance, remark=$remark, channel=$channel, createTime=$createTime, updateTime=$updateTime, partnerRequestno=$partnerRequestno, bankcardId=$bankcardId, licensePlateNo=$licensePlateNo, stopBeginDate=$stopBeginDate, stopEndDate=$stopEndDate, refundAmt=$refundAmt, description=$description)"
    }


    /**
     * Nested rather than inner, so it holds no reference to a WalletRecordBean and serializes on
     * its own.
     */
    class TradeTypeBean : Serializable {
        /**
         * Gson maps the JSON key id to this field.
         */
        @SerializedName("id")
        var id: Int = 0
        var description: String? = null
        var source: String? = null

    }
}
