/*
 * Holds the home screen data as nullable fields that stay null until assigned, mostly lists of
 * bean types; Java serialization of an instance needs each nested bean class to be Serializable
 * too.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

/*
 * 功能：首页所需要接口信息
 */

class IndexInformation : Serializable {

    /**
     * Prints every field below, so a new field must be added here to appear in the output.
     */
    override fun toString(): String {
        return "IndexInformation(HOME_COMPANY=$HOME_COMPANY, ADVANTAGE=$ADVANTAGE, CO_NEW=$CO_NEW, HOME_TOP_IMAGE=$HOME_TOP_IMAGE, TKI=$TKI, HOME_BOTTOM=$HOME_BOTTOM, TKS=$TKS, BILLS=$BILLS, CUSTOMER_SHARE=$CUSTOMER_SHARE, STAR_SHARE=$STAR_SHARE, HOME_POP_IMAGE=$HOME_POP_IMAGE, COUNT=$COUNT)"
    }

    var HOME_COMPANY: List<IndexCompanyLogoBean>? = null
    var ADVANTAGE: List<TopicInfoDetail>? = null
    var CO_NEW: List<ImageTitleBean>? = null
    var HOME_TOP_IMAGE: List<ImageTitleBean>? = null
    var TKI: List<TopicInfoDetail>? = null
    var HOME_BOTTOM: List<TopicInfoDetail>? = null
    var TKS: List<TKSBean>? = null
    var BILLS: List<BillBean>? = null
    var CUSTOMER_SHARE: List<CustomShareBean>? = null
    var STAR_SHARE: List<StartShareBean>? = null
    var HOME_POP_IMAGE: List<TopicInfoDetail>? = null
    var COUNT: IndexCountBean? = null

}
