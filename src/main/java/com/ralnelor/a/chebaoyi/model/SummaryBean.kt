/*
 * Carries dashboard totals of amount, count and income per day, week and month, plus pending and
 * overall figures. Every value is a nullable String, so numbers arrive as text and need parsing
 * before arithmetic.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

/**
 * des:后台汇总数据
 */
class SummaryBean : Serializable {
    /**
     * "dayAmount": 0,
     * "dayCount": 0,
     * "dayIncome": 0,
     * "monthAmount": 0,
     * "monthCount": 0,
     * "monthIncome": 0,
     * "pendingCount": 0,
     * "totalAmount": 1288,
     * "totalCount": 1,
     * "weekAmount": 0,
     * "weekCount": 0,
     * "weekIncome": 0
     */

    var dayAmount: String? = null
    /**
     * A missing count stays null rather than becoming 0.
     */
    var dayCount: String? = null
    var dayIncome: String? = null
    var monthAmount: String? = null
    var monthCount: String? = null
    var monthIncome: String? = null
    var pendingCount: String? = null
    var totalAmount: String? = null
    var totalCount: String? = null
    var weekAmount: String? = null
    var weekCount: String? = null
    var weekIncome: String? = null
}
