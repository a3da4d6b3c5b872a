/*
 * Holds an order number, InsuranceType and expiry date as nullable strings.
 */
package com.ralnelor.a.chebaoyi.entity

class CustomerOrderEntity {
    var orderNo: String? = null                 // 订单号
    var InsuranceType: String? = null         // 险种
    var expireDate: String? = null  // 失效日期
}
