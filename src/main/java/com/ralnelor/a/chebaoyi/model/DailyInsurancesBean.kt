/*
 * Holds one stop-driving record: its begin, end and actual end dates, day count, discount and a
 * list of name-amount details.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

/**
 * 安心停驶记录
 */
class DailyInsurancesBean : Serializable {
    var id: Int? = null
    var beginDate: String? = null
    var endDate: String? = null
    var actualEndDate: String? = null
    var days: Int = 0
    var discountAmount: String? = null
    var dailyInsuranceDetails: List<DailyInsuranceDetailsBean>? = null

    class DailyInsuranceDetailsBean : Serializable {
        var name: String? = null
        var amount: String? = null
    }
}
