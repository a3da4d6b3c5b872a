/*
 * Models one insurer as a mutable, serializable bean that carries display data, quote prices held
 * as strings, selection flags and optional nested lists, with every field starting at null, false
 * or zero. Its only behaviour is a text dump and an ordering by firstLetter, so sorting a list of
 * these groups insurers by that letter and leaves id and name out of the comparison.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

/**
 * Java serialization also writes supplementInfo, marketingList, inforArrayList and attrs, so any
 * non-null element there must itself be serializable or writing fails.
 */
class InsuranceCompany : Serializable, Comparable<InsuranceCompany> {
    var id: Int = 0
    var name: String? = null
    var code: String? = null
    var logo: String? = null
    var logoUrl: String? = null
    var slogan: String? = null
    var isDisable: Boolean = false
    var type: String? = null
    var firstLetter: String? = null
    var supplementInfoStr: String? = null // 去报价补充信息
    var connectStatus: String? = null // 报价连接状态
    var quetePrice: String? = null // 报价
    var queteOriginalPrice: String? = null // 报价原价(打折之前)
    var customPrice: String? = null    // 自定义报价
    var discountPrice : String? = null
    var isDone: Boolean = false
    var supplementInfo: ArrayList<QuoteSupplementInfo>? = null
    var marketingList: List<Marketings>? = null
    var isMarketDiscountOpend: Boolean = false
    var SelectedState: Boolean = false
    var isOpenRedBag: Boolean = false
    var isRecommend: Boolean = false

    var displayColor: Int  = 0
    var isPromote: Boolean = false
    var isRebetSelected = false
    var recommendReason: String? = null    // 推荐原因
    var policy: String? = null
    var inforArrayList:MutableList<String>?=null
    var  attrs:Attrs ?=null
    class Attrs:Serializable{
        var personBeforeQuote:Boolean =false
        var personSensitive:Boolean=false
        var showMobile:Boolean=false
        override fun toString(): String {
            return "Attrs(personBeforeQuote=$personBeforeQuote, personSensitive=$personSensitive)"
        }
    }


    override fun toString(): String {
        return "InsuranceCompany(id=$id, name=$name, code=$code, logo=$logo, logoUrl=$logoUrl, slogan=$slogan, isDisable=$isDisable, type=$type, supplementInfoStr=$supplementInfoStr, connectStatus=$connectStatus, quetePrice=$quetePrice, queteOriginalPrice=$queteOriginalPrice, customPrice=$customPrice, discountPrice=$discountPrice, isDone=$isDone, supplementInfo=$supplementInfo, marketingList=$marketingList, isMarketDiscountOpend=$isMarketDiscountOpend, isOpenRedBag=$isOpenRedBag, isRecommend=$isRecommend, isPromote=$isPromote, isRebetSelected=$isRebetSelected, recommendReason=$recommendReason, policy=$policy, inforArrayList=$inforArrayList, attrs=$attrs)"
    }

    /**
     * With equals left as identity, two distinct insurers sharing a letter compare as 0, so a
     * TreeSet or TreeMap built on this order keeps only one of them.
     */
    override fun compareTo(other: InsuranceCompany): Int {
        // Entries without a firstLetter sort after all others, and two such entries count as
        // equal. Comparison is case-sensitive String order, so "a" sorts after "Z".
        if (firstLetter != null && other.firstLetter != null) return firstLetter!!.compareTo(other.firstLetter!!)
        // Example: sorting entries whose letters are B, null and A yields A, B, null.
        return if (firstLetter == null) (if (other.firstLetter == null) 0 else 1) else -1
    }

}
