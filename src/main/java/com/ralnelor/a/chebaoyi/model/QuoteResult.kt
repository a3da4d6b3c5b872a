/*
 * Holds one insurance quote as serializable, mutable fields and derives display values from them.
 * Totals are read through the inner Total, item text and item counts come from fields, and the
 * time-caused restriction message comes from Annotations. Annotations also merges its five
 * optional sections into one list of description and url entries.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

class QuoteResult : Serializable {
    var annotations: Annotations? = null
    var area: Area? = null
    var autoModel: AutoModel? = null
    var compulsoryEffectiveDate: String? = null
    var discounts: List<Discounts>? = null
    var effectiveDate: String? = null
    var fields: List<Fields>? = null
    var insuranceCompany: InsuranceCompany? = null
    var paidAmount: String? = null
    var premium: String? = null
    var quoteFieldStatus: List<QuoteFieldStatus>? = null
    var quoteRecordKey: String? = null
    var supplementInfo: String? = null
    var total: Total? = null
    var totalPremium: String? = null

    /**
     * Requires total to be set: with total null, the !! throws a NullPointerException instead of
     * returning null.
     */
    fun getCompulsoryTotal(): String? {
        return total!!.compulsory
    }

    /**
     * Same precondition as getCompulsoryTotal: total must be non-null.
     */
    fun getBaseTotal(): String? {
        return total!!.base
    }

    /**
     * The commercial items of the quote, i.e. every field but compulsory and autoTax, as
     * "name（amount）" joined by "、"; the amount part is left out when a field has none.
     */
    fun getInsInfoExeptCommercial(): String {
        // Names fall back from shortName to displayName to name, then to empty. For example, a
        // compulsory field plus one field with shortName A and amount text 10 gives A（10）.
        return (fields ?: emptyList())
                .filter { it.name != "compulsory" && it.name != "autoTax" }
                .joinToString("、") { field ->
                    val amountText = field.amount?.text
                    (field.shortName ?: field.displayName ?: field.name ?: "") +
                            (if (amountText.isNullOrEmpty()) "" else "（$amountText）")
                }
    }

    /**
     * Number of insurance items (fields) in the quote, 0 when there are none.
     */
    fun getQuotedFieldsNum(): Int {
        // Counts every field, compulsory and autoTax included, so it can exceed the number of
        // items getInsInfoExeptCommercial lists.
        return fields?.size ?: 0
    }

    /**
     * Prefers the commercial message: when both are set, commercial is returned, and compulsory
     * only when commercial is null. It returns null when annotations, the restriction object or
     * both messages are missing.
     */
    fun getTimeCausedInsuranceBothNotAllowed(): String? {
        if (annotations != null && annotations!!.timeCausedInsuranceBothNotAllowed != null) {
            val timeCausedInsuranceBothNotAllowed = annotations!!.timeCausedInsuranceBothNotAllowed
            if (timeCausedInsuranceBothNotAllowed?.commercial != null) {
                return timeCausedInsuranceBothNotAllowed?.commercial
            } else if (timeCausedInsuranceBothNotAllowed?.compulsory != null) {
                return timeCausedInsuranceBothNotAllowed?.compulsory
            } else {
                return null
            }
        } else {
            return null
        }
    }


    /**
     * Inner class, so each Total holds a reference to its enclosing QuoteResult and can only be
     * created through one.
     */
    inner class Total : Serializable {
        var compulsory: String? = null
        var base: String? = null
        override fun toString(): String {
            // Null values print as null inside the quotes, e.g. Total{compulsory='null',
            // base='100'}.
            return "Total{" +
                    "compulsory='" + compulsory + '\''.toString() +
                    ", base='" + base + '\''.toString() +
                    '}'.toString()
        }
    }


    /**
     * Nested (not inner): it is read as a member of Annotations, which has no QuoteResult to
     * hand an inner instance.
     */
    class TimeCausedInsuranceBothNotAllowed : Serializable {
        var compulsory: String? = null
        var commercial: String? = null

        override fun toString(): String {
            return "TimeCausedInsuranceBothNotAllowed{" +
                    "compulsory='" + compulsory + '\''.toString() +
                    ", commercial='" + commercial + '\''.toString() +
                    '}'.toString()
        }
    }


    class Annotations : Serializable {
        var commercialDisclaimer: DefaultAnnotations? = null
        var notification: DefaultAnnotations? = null
        var insuranceClause: DefaultAnnotations? = null
        var specialAgreement: DefaultAnnotations? = null
        var insuringDeclaration: DefaultAnnotations? = null
        var timeCausedInsuranceBothNotAllowed: TimeCausedInsuranceBothNotAllowed? = null

        /**
         * Built fresh on each read in the fixed order commercialDisclaimer, insuranceClause,
         * insuringDeclaration, notification, specialAgreement, which differs from the declaration
         * order. Null or empty sections add nothing, so with all absent the result is an empty
         * list.
         */
        val annotationsList: List<DefaultAnnotations.PayloadBean>
            get() {
                val payloadBeanList = ArrayList<DefaultAnnotations.PayloadBean>()
                if ((commercialDisclaimer != null && commercialDisclaimer?.payload != null) && (commercialDisclaimer?.payload?.size ?: 0 > 0)) {
                    payloadBeanList.addAll(commercialDisclaimer!!.payload!!)
                }
                if (insuranceClause != null && insuranceClause?.payload != null && insuranceClause?.payload!!.size > 0) {
                    payloadBeanList.addAll(insuranceClause!!.payload!!)
                }
                if (insuringDeclaration != null && insuringDeclaration?.payload != null && insuringDeclaration?.payload!!.size > 0) {
                    payloadBeanList.addAll(insuringDeclaration!!.payload!!)
                }
                if (notification != null && notification?.payload != null && notification?.payload!!.size > 0) {
                    payloadBeanList.addAll(notification!!.payload!!)
                }
                if (specialAgreement != null && specialAgreement?.payload != null && specialAgreement?.payload!!.size > 0) {
                    payloadBeanList.addAll(specialAgreement!!.payload!!)
                }
                return payloadBeanList
            }
    }

    class DefaultAnnotations : Serializable {
        /**
         * Both a null and an empty payload are skipped by annotationsList.
         */
        var payload: List<PayloadBean>? = null

        class PayloadBean : Serializable {
            var description: String? = null
            var url: String? = null
        }
    }
}
