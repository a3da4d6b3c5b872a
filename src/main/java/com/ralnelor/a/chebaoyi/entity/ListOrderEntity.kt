/*
 * Serializable order list entry that holds amounts as strings, a quote field count and many
 * capability flags that default to false. It also holds nullable order data typed with Status and
 * InsuranceCompany, and toString gives a readable dump of most fields.
 */
package com.ralnelor.a.chebaoyi.entity

import com.ralnelor.a.chebaoyi.model.InsuranceCompany
import com.ralnelor.a.chebaoyi.model.Status

import java.io.Serializable

class ListOrderEntity : Serializable {

    /**
     * Amounts stay strings, so nothing here parses them or does arithmetic on them.
     */
    var paidAmount: String? = null//支付金额
    var amendAmount: String? = null//后台调整订单金额
    /**
     * The count is a plain Int and starts at 0 until it is set.
     */
    var quoteFieldsCount: Int = 0
    var canRenewal: Boolean = false//是否可续保
    var needUploadImage: Boolean = false
    var showImageTab: Boolean = false //是否展示影像件
    var needSignLink: Boolean = false //是否需要上游签到链接
    var supportInsurance: Boolean = false //是否支持续保在线缴费
    var supportCompulsoryInsurance: Boolean = false //是否支持续保交强险在线缴费
    var externalCashier: Boolean = false //是否外网外缴
    var needVerificationCode: Boolean = false //是否需要上游验证码
    var showFollowWechatInstruction: Boolean = false //是否显示关注上游微信公众号说明
    var insuring: Boolean = false//正在形成
    var showFaceScanConfirm: Boolean = false
    var needRefreshDetail: Boolean = false
    var reinsure: Boolean = false
    var supportRequote: Boolean = false
    var createTime: String? = null
    var licensePlateNo: String? = null//车牌号码
    var orderNo: String? = null
    /**
     * Both status and invoiceType below use the Status type.
     */
    var status: Status? = null// 订单状态
    var expireTime: String? = null
    var identityLinkRequired: Boolean = false //是否需要验证链接
    var verificationMobile: String? = null //验证手机号码
    var showInvoice: Boolean = false //纸质发票标签
    var invoiceType: Status? = null //发票拿到内容
    var insuranceCompany: InsuranceCompany? = null


    /**
     * The string is written by hand. It lists every field except showFollowWechatInstruction,
     * showInvoice and invoiceType, and it puts insuranceCompany before status, so a new field
     * shows up only if it is added here.
     */
    override fun toString(): String {
        return "ListOrderEntity(paidAmount=$paidAmount, amendAmount=$amendAmount, quoteFieldsCount=$quoteFieldsCount, canRenewal=$canRenewal, needUploadImage=$needUploadImage, showImageTab=$showImageTab, needSignLink=$needSignLink, supportInsurance=$supportInsurance, supportCompulsoryInsurance=$supportCompulsoryInsurance, externalCashier=$externalCashier, needVerificationCode=$needVerificationCode, insuring=$insuring, showFaceScanConfirm=$showFaceScanConfirm, needRefreshDetail=$needRefreshDetail, reinsure=$reinsure, supportRequote=$supportRequote, createTime=$createTime, licensePlateNo=$licensePlateNo, orderNo=$orderNo, insuranceCompany=$insuranceCompany, status=$status, expireTime=$expireTime, identityLinkRequired=$identityLinkRequired, verificationMobile=$verificationMobile)"
    }


}
