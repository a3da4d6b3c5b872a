package com.ralnelor.a.chebaoyi.entity

import java.io.Serializable

/**
 * 团队统计: one page of members with their orders and premium, and the team's performance.
 */
class TeamStatisticsEntity : Serializable {
    var content: List<ContentBean>? = null
    var totalElements: Int = 0
    var performance: MyGroupDetailEntity.PerformanceBean? = null

    class ContentBean : Serializable {
        var name: String? = null
        var mobile: String? = null
        var parentName: String? = null
        var description: String? = null
        var order: Int = 0
        var premium: String? = null
    }
}
