/*
 * Holds four rebate total strings and their insurance company; every field is nullable and starts
 * null.
 */
package com.ralnelor.a.chebaoyi.model

//查询预计返现金额返
class SeeRebateBean {
    var totalCommercialRebate: String? = null
    var totalCompulsoryRebate: String? = null
    var totalOnlyCommercialRebate: String? = null
    var totalOnlyCompulsoryRebate: String? = null
    var insuranceCompany: InsuranceCompany? = null
}
