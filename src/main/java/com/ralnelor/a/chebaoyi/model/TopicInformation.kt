/*
 * Groups topic detail lists by section, one nullable list per section. A section with no data
 * stays null rather than an empty list.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

/**
 * des :专题信息
 */
class TopicInformation : Serializable {

    /**
     * "HOMETOPIMAGE":[......],
     * "CO":[......],
     * "COMPANY":[......],
     * "FAQ":[......],
     * "PROMOTION":[......],
     * "HOMEPOPIMAGE":[......],
     */

    var hometopimage:  List<TopicInfoDetail>? = null
    var co:  List<TopicInfoDetail>? = null
    var company:  List<TopicInfoDetail>? = null
    var faq:  List<TopicInfoDetail>? = null
    var promotion:  List<TopicInfoDetail>? = null
    var homepopimage:  List<TopicInfoDetail>? = null


    /**
     * Labels each list with its uppercase section key. A null list prints as the text null through
     * string concatenation, so the output never throws.
     */
    override fun toString(): String {
        return "TopicInformation{" +
                "HOMETOPIMAGE=" + hometopimage +
                ", CO=" + co +
                ", COMPANY=" + company +
                ", FAQ=" + faq +
                ", PROMOTION=" + promotion +
                ", HOMEPOPIMAGE=" + homepopimage +
                '}'
    }
}
