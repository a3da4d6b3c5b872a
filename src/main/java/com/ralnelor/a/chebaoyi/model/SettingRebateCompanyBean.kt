/*
 * Holds one insurance company's rebate settings: before- and after-deduction rebates for
 * commercial and compulsory cover, both combined and standalone, plus edit and error flags. Four
 * Boolean flags guard themselves in their setters, storing the requested value only while a
 * matching total rebate is above zero and false otherwise. So the total must be assigned before
 * its flag. Lowering the total later does not clear a flag already set true.
 */
package com.ralnelor.a.chebaoyi.model

/**
 * 保险公司实体类 主要用来适配adapter
 */
class SettingRebateCompanyBean {
    /**
     * insuranceCompany : {"id":1,"name":"中华联合","fullName":"中华联合财产保险股份有限公司","simpleName":"zhly"}
     * isDetainCommercial : false
     * isDetainCompulsory : false
     * detainCommercialRebate : 0.0
     * detainCompulsoryRebate : 0.0
     * totalCommercialRebate : 0.0
     * totalCompulsoryRebate : 0.0
     * detainOnlyCommercialRebate : 100.0
     * totalOnlyCommercialRebate : 100.0
     * detainOnlyCompulsoryRebate : 100.0
     * totalOnlyCompulsoryRebate : 100.0
     */

    var insuranceCompany: InsuranceCompany? = null

    /**
     * 是否折旧商业
     */
    var isDetainCommercial: Boolean = false
        set(detainCommercial) {
            // With totalCommercialRebate 0.0, assigning true stores false; with 12.5 it stores
            // true.
            if (totalCommercialRebate <= 0) {
                field = false
            } else {
                field = detainCommercial
            }
        }
    /**
     * 是否折旧交强
     */
    var isDetainCompulsory: Boolean = false
        set(detainCompulsory) {
            // This flag is gated by totalCompulsoryRebate, so that total must be set first.
            if (totalCompulsoryRebate <= 0) {
                field = false
            } else {
                field = detainCompulsory
            }
        }
    /**
     * 折旧后商业返点
     */
    var detainCommercialRebate: Double = 0.toDouble()
    /**
     * 折旧后交强返点
     */
    var detainCompulsoryRebate: Double = 0.toDouble()
    /**
     * 折旧前商业返点
     */
    var totalCommercialRebate: Double = 0.toDouble()
    /**
     * 折旧前交强返点
     */
    var totalCompulsoryRebate: Double = 0.toDouble()
    /**
     * 单商业折旧后返点
     */
    var detainOnlyCommercialRebate: Double = 0.toDouble()

    /**
     * 单商业折旧前返点
     */
    var totalOnlyCommercialRebate: Double = 0.toDouble()
    /**
     * 单交强折旧后返点
     */
    var detainOnlyCompulsoryRebate: Double = 0.toDouble()
    /**
     * 单交强折旧前返点
     */
    var totalOnlyCompulsoryRebate: Double = 0.toDouble()

    var isTotalOnlyCommercial: Boolean = false
        set(totalOnlyCommercial) {
            // This flag is gated by totalOnlyCommercialRebate, not totalCommercialRebate.
            if (totalOnlyCommercialRebate <= 0) {
                field = false
            } else {
                field = totalOnlyCommercial
            }
        }
    var isTotalCompulsory: Boolean = false
        set(totalCompulsory) {
            // This flag is gated by totalOnlyCompulsoryRebate, not totalCompulsoryRebate, so a
            // positive combined compulsory rebate alone still stores false here.
            if (totalOnlyCompulsoryRebate <= 0) {
                field = false
            } else {
                field = totalCompulsory
            }
        }

    var areaId: Int? = null
    var childChannelAgentId: Int? = null

    /**
     * Unlike isEdit, these four error flags are nullable, so null can be stored and readers must
     * tell it apart from false.
     */
    var isOnlyCommercialError: Boolean? = false
    var isCommercialError: Boolean? = false
    var isOnlyCompulsoryError: Boolean? = false
    var isCompulsoryError: Boolean? = false
    var isEdit: Boolean = false
}
