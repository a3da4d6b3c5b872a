/*
 * Serializable team member row for the rebate settings; sale count, monthly orders and monthly
 * premium are kept as text, and isRebateSet starts false.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

/**
 * 团队成员 (返佣设置)
 */
class RebatSetting : Serializable {
    var id: Int = 0
    var name: String? = null
    var mobile: String? = null
    var saleCount: String? = null
    var monthOrder: String? = null
    var monthPremium: String? = null
    var isRebateSet: Boolean = false
}
