/*
 * Serializable record for stopping a daily-insurance order: begin, planned end and actual end
 * dates, totals, a status, and a per-coverage list of DailyInsuranceDetailsBean entries that carry
 * their refund premiums.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

class DailyInsStop : Serializable {

    var endDate: String? = null
    var actualEndDate: String? = null
    var id: Int = 0
    var orderNo: String? = null
    var policyNo: String? = null
    var status: StatusBean? = null
    var beginDate: String? = null
    var totalDays: Int = 0
    /**
     * The total refund is a string, unlike totalDays, so any arithmetic on it or on refundPremium
     * needs parsing first.
     */
    var totalRefundAmount: String? = null
    var dailyInsuranceDetails: List<DailyInsuranceDetailsBean>? = null

    override fun toString(): String {
        return "DailyInsStop{" +
                "endDate='" + endDate + '\''.toString() +
                ", actualEndDate='" + actualEndDate + '\''.toString() +
                ", id=" + id +
                ", orderNo='" + orderNo + '\''.toString() +
                ", policyNo='" + policyNo + '\''.toString() +
                ", status=" + status +
                ", beginDate='" + beginDate + '\''.toString() +
                ", totalDays=" + totalDays +
                ", totalRefundAmount='" + totalRefundAmount + '\''.toString() +
                ", dailyInsuranceDetails=" + dailyInsuranceDetails +
                '}'.toString()
    }

    /**
     * One coverage line: isChoose and isWithIop default to false, so unset flags read as not
     * chosen and not with iop.
     */
    class DailyInsuranceDetailsBean : Serializable {

        var code: String? = null
        var name: String? = null
        var isChoose: Boolean = false
        var refundPremium: String? = null
        var isWithIop: Boolean = false

    }
}
