package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

/**
 * 开通地区 (a province or city open for quotes), with its children, the companies' supplement
 * information and, in the rebate screens, the rebates set for it.
 */
class OpenArea : Serializable {
    var id: Int = 0
    var name: String? = null
    var shortCode: String? = null
    var pinyin: String? = null
    var simplePinyin: String? = null
    @get:JvmName("isPopularArea")
    var popularArea: Boolean = false // 热门城市
    var children: List<OpenArea>? = null
    var supplementInfo: List<SupplementInfo>? = null
    var insuranceCompany: InsuranceCompany? = null
    @get:JvmName("isSelect")
    var select: Boolean = false // 返佣设置里被选中

    var totalCommercialRebate: Double = 0.toDouble()
    var totalCompulsoryRebate: Double = 0.toDouble()
    var totalOnlyCommercialRebate: Double = 0.toDouble()
    var totalOnlyCompulsoryRebate: Double = 0.toDouble()
    var detainCommercialRebate: Double = 0.toDouble()
    var detainCompulsoryRebate: Double = 0.toDouble()
    var detainOnlyCommercialRebate: Double = 0.toDouble()
    var detainOnlyCompulsoryRebate: Double = 0.toDouble()
    var isDetainCommercial: Boolean = false
    var isDetainCompulsory: Boolean = false
    var isTotalOnlyCommercial: Boolean = false
    var isTotalCompulsory: Boolean = false
    // set by the rebate screens when an entered rebate is out of range
    var isCommercialError: Boolean = false
    var isCompulsoryError: Boolean = false
    var isOnlyCommercialError: Boolean = false
    var isOnlyCompulsoryError: Boolean = false

    override fun toString(): String {
        return "OpenArea(id=$id, name=$name, shortCode=$shortCode)"
    }
}
