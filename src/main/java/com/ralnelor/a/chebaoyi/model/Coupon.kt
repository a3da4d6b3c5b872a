package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

/**
 * 优惠券 / 礼品
 */
class Coupon : Serializable {
    var id: Int? = null
    var name: String? = null
    var title: String? = null
    var description: String? = null
    var code: String? = null
    var giftAmount: Double? = null // 优惠金额
    var giftDisplay: String? = null // 展示金额
    var percent: String? = null
    var agentPercent: String? = null
    var status: Status? = null
    var effective: Boolean? = null // 当前订单是否可用
    var effectiveDate: String? = null
    var expireDate: String? = null
    var giftDetailLink: String? = null
    var giftType: GiftType? = null
    var usageRule: UsageRule? = null

    class GiftType : Serializable {
        var id: Int? = null
        var name: String? = null
        var category: Category? = null
    }

    class Category : Serializable {
        var id: String? = null
        var name: String? = null
    }

    /**
     * Where the coupon may be used: areas, insurance companies and the insurance packages.
     */
    class UsageRule : Serializable {
        var areas: List<Area>? = null
        var insuranceCompanies: List<InsuranceCompany>? = null
        var pkgLimit: String? = null

        /**
         * Area names joined by "、"; no areas means no limit, shown as "不限".
         */
        fun formatAreas(): String {
            val names = areas?.mapNotNull { it.name }
            return if (names.isNullOrEmpty()) "不限" else names.joinToString("、")
        }

        /**
         * Company names joined by "、"; no companies means no limit, shown as "不限".
         */
        fun formatCompanies(): String {
            val names = insuranceCompanies?.mapNotNull { it.name }
            return if (names.isNullOrEmpty()) "不限" else names.joinToString("、")
        }

        fun formatPkgLimit(): String {
            return pkgLimit ?: ""
        }
    }
}
