/*
 * Serializable customer search filter with a keyword, area and company, an expiry date range kept
 * as strings, paging and three Boolean filters.
 */
package com.ralnelor.a.chebaoyi.entity

import java.io.Serializable

class CustomerSearchEntity : Serializable {
    var keyword: String? = null  //搜索关键字
    var autoArea: String? = null //所在地
    var insuranceCompany: String? = null   //保险公司
    var expireBeginDate: String? = null //到期时间
    var expireEndDate: String? = null
    /**
     * Paging starts at page 0 with 10 rows per page.
     */
    var page: Int = 0
    var size = 10
    /**
     * These Boolean filters default to null, a third state beside true and false.
     */
    var canBeRenewed: Boolean? = null   //是否可续保
    var existMobile: Boolean? = null      //是否有手机号mobile
    var billing: Boolean? = null    //是否有提成
}
