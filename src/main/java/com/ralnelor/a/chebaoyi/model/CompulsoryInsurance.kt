/*
 * Mutable, Serializable record of one compulsory insurance policy: the linked applicant, auto,
 * quote record and insurer objects, proposal and policy numbers, dates kept as strings with
 * separate hour fields, premium and tax amounts, and flat applicant and insured contact strings.
 * Every reference field starts null, so readers must null-check before use. Java serialization of
 * an instance also serializes any non-null referenced object, and each of those must be
 * Serializable itself.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

class CompulsoryInsurance : Serializable {

    var applicant: User? = null
    var auto: Auto? = null
    var quoteRecord: QuoteRecord? = null
    var proposalNo: String? = null
    var policyNo: String? = null
    var insuranceCompany: InsuranceCompany? = null
    var effectiveDate: String? = null
    var expireDate: String? = null
    var originalPolicyNo: String? = null
    /**
     * A nullable Double, so an absent amount stays null rather than reading as 0.0.
     */
    var compulsoryPremium: Double? = null
    var autoTax: Double? = null
    var insuranceImage: String? = null
    var createTime: String? = null
    var updateTime: String? = null
    var id: Long? = null
    var effectiveHour: Int? = null
    var expireHour: Int? = null
    var insuredName: String? = null
    var discount: Double? = null
    var applicantName: String? = null
    var applicantIdNo: String? = null
    var applicantMobile: String? = null
    var applicantEmail: String? = null
    var insuredIdNo: String? = null
    var insuredMobile: String? = null
    var insuredEmail: String? = null
    /**
     * Unlike the other fields, this flag is non-null and defaults to false.
     */
    var isValid: Boolean = false
    var status: StatusBean? = null



    /**
     * Builds a debug string by concatenation: null fields print as "null", string fields are
     * wrapped in single quotes, and isValid and status are left out.
     */
    override fun toString(): String {
        return "CompulsoryInsurance{" +
                "id=" + id +
                ", applicant=" + applicant +
                ", auto=" + auto +
                ", quoteRecord=" + quoteRecord +
                ", proposalNo='" + proposalNo + '\''.toString() +
                ", policyNo='" + policyNo + '\''.toString() +
                ", insuranceCompany=" + insuranceCompany +
                ", effectiveDate=" + effectiveDate +
                ", expireDate=" + expireDate +
                ", originalPolicyNo='" + originalPolicyNo + '\''.toString() +
                ", compulsoryPremium=" + compulsoryPremium +
                ", autoTax=" + autoTax +
                ", insuranceImage='" + insuranceImage + '\''.toString() +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                ", effectiveHour=" + effectiveHour +
                ", expireHour=" + expireHour +
                ", insuredName='" + insuredName + '\''.toString() +
                ", discount=" + discount +
                ", applicantName='" + applicantName + '\''.toString() +
                ", applicantIdNo='" + applicantIdNo + '\''.toString() +
                ", applicantMobile='" + applicantMobile + '\''.toString() +
                ", applicantEmail='" + applicantEmail + '\''.toString() +
                ", insuredIdNo='" + insuredIdNo + '\''.toString() +
                ", insuredMobile='" + insuredMobile + '\''.toString() +
                ", insuredEmail='" + insuredEmail + '\''.toString() +
                '}'.toString()
    }
}
