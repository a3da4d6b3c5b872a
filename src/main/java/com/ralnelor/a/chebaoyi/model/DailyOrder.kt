/*
 * Minimal Serializable summary of a daily-insurance order: owner, order number, plate and status,
 * all nullable.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

class DailyOrder : Serializable {

    var owner: String? = null
    var orderNo: String? = null
    var licensePlateNo: String? = null
    var status: StatusBean? = null

    /**
     * Null fields print as "null", and string fields appear in single quotes.
     */
    override fun toString(): String {
        return "DailyOrder{" +
                "owner='" + owner + '\''.toString() +
                ", orderNo='" + orderNo + '\''.toString() +
                ", licensePlateNo='" + licensePlateNo + '\''.toString() +
                ", status=" + status +
                '}'.toString()
    }
}
