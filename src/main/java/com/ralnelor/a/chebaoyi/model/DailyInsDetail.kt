/*
 * Serializable detail record of one daily-insurance order: plate, order number, parties, validity
 * dates, totals, a status, a list of DailyInsurancesBean entries and share info, with allowStop
 * and allowRestart held as strings. Callers fill it and read it back through its properties, and
 * nothing here computes the totals.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

class DailyInsDetail : Serializable {

    var effectiveBeginDate: String? = null
    var effectiveEndDate: String? = null
    var licensePlateNo: String? = null
    var orderNo: String? = null
    var owner: String? = null
    var applicantName: String? = null
    /**
     * Non-null with a default of 0.0, so a missing premium cannot be told apart from a real zero;
     * totalDays and totalDiscountAmount behave the same way.
     */
    var premium: Double = 0.toDouble()
    var status: StatusBean? = null
    var totalDays: Int = 0
    var totalDiscountAmount: Double = 0.toDouble()
    var dailyInsurances: List<DailyInsurancesBean>? = null
    var shareInfo: ShareInfoBean? = null
    var allowStop: String? = null
    var allowRestart: String? = null

    override fun toString(): String {
        return "DailyInsDetail{" +
                "effectiveBeginDate='" + effectiveBeginDate + '\''.toString() +
                ", effectiveEndDate='" + effectiveEndDate + '\''.toString() +
                ", licensePlateNo='" + licensePlateNo + '\''.toString() +
                ", orderNo='" + orderNo + '\''.toString() +
                ", owner='" + owner + '\''.toString() +
                ", applicantName='" + applicantName + '\''.toString() +
                ", premium=" + premium +
                ", status=" + status +
                ", totalDays=" + totalDays +
                ", totalDiscountAmount=" + totalDiscountAmount +
                ", dailyInsurances=" + dailyInsurances +
                ", shareInfo=" + shareInfo +
                ", allowStop=" + allowStop +
                ", allowRestart=" + allowRestart +
                '}'.toString()
    }
}
