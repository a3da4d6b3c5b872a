/*
 * Holds a page of team members, the team's totals and the head's level; nothing here computes.
 */
package com.ralnelor.a.chebaoyi.entity

import java.io.Serializable

/**
 * 团队成员列表: one page of members, the team's performance and the level of its head.
 */
class MyGroupDetailEntity : Serializable {
    var content: List<ContentBean>? = null
    var totalElements: Int = 0
    /**
     * PerformanceBean is also reused by TeamStatisticsEntity for its totals.
     */
    var performance: PerformanceBean? = null
    var headLevel: String? = null

    class PerformanceBean : Serializable {
        var order: Int = 0
        var premium: String? = null
    }

    class ContentBean : Serializable {
        var id: Int = 0
        var name: String? = null
        var mobile: String? = null
        var parentName: String? = null
        var order: Int = 0
        var premium: String? = null
        var saleCount: String? = null
        /**
         * Kotlin keeps the is prefix, so the getter is isNoConfig() and the setter setNoConfig().
         */
        var isNoConfig: Boolean = false // 未设置返佣
        var isRebateSet: Boolean = false
    }
}
