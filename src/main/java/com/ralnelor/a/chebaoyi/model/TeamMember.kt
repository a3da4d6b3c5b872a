package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

/**
 * des: 团队成员基本信息
 */
class TeamMember : Serializable, Comparable<TeamMember> {
    var id: Int = 0                    //id
    var name: String? = null           //姓名
    var mobile: String? = null         //联系方式
    var firstLetter: String? = null    //首字母
    var needConfigRebate: Boolean = false    //是否需要配置  false 不需要配置  true 需要配置
    var SelectedState: Boolean = false       //是否被选中  false 未选中  true 选中

    /**
     * Orders by firstLetter; members without a letter sort after all others, and two such members
     * count as equal.
     */
    override fun compareTo(other: TeamMember): Int {
        val firstLetter = this.firstLetter
        val fisLetter = other.firstLetter
        return if (firstLetter != null && fisLetter != null) {
            // Plain String comparison, so it is case-sensitive and follows character codes.
            firstLetter.compareTo(fisLetter)
        } else {
            if (firstLetter == null) (if (fisLetter == null) 0 else 1) else -1
        }
    }
}
