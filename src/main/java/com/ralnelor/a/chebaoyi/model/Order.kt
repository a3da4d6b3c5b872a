/*
 * Collects what placing an order needs: channel, delivery and invoice details, region, plate
 * number, and insured and applicant identity data, each nullable and set field by field.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

class Order : Serializable {
    var channel: Channel? = null

    /* 物流 -start */
 var invoiceType: StatusBean?=null// 普通发票 电子发票 （发票类型）
 var deliveryAddress: Address?=null// 送货地址
    var invoiceHeader: String? = null// 发票抬头
    var sendDate: String? = null// 送货日期
    var timePeriod: String? = null// 上午 下午 送货时间
    var giftId: String? = null// 选择礼品的Id /*物流 -end*/

    var area: Area? = null
    var licensePlateNo: String? = null

    //投保人信息-- start
    var insuredName: String? = null
    var insuredIdNo: String? = null
    var insuredIdentityType: StatusBean?=null
    var applicantName: String? = null
    var applicantIdNo: String? = null

    var applicantEmail: String? = null
    var applicantIdentityType: StatusBean?=null
    var applicantMobile: String? = null
    //投保人信息-- end

    override fun toString(): String {
        // The char '\'' is turned into a String before joining, and string fields are wrapped in
        // single quotes, so a missing value prints as invoiceHeader='null'; the output also
        // carries insuredIdNo and applicantIdNo exactly as stored.
        return "Order{" +
                "channel=" + channel +
                ", deliveryAddress=" + deliveryAddress +
                ", invoiceHeader='" + invoiceHeader + '\''.toString() +
                ", sendDate='" + sendDate + '\''.toString() +
                ", timePeriod='" + timePeriod + '\''.toString() +
                ", giftId='" + giftId + '\''.toString() +
                ", area=" + area +
                ", licensePlateNo='" + licensePlateNo + '\''.toString() +
                ", insuredName='" + insuredName + '\''.toString() +
                ", insuredIdNo='" + insuredIdNo + '\''.toString() +
                ", applicantName='" + applicantName + '\''.toString() +
                ", applicantIdNo='" + applicantIdNo + '\''.toString() +
                '}'.toString()
    }
}
