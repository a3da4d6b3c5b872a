/*
 * Serializable policy record that groups totals, insurance parts, the insurer, the vehicle, the
 * area, the insured person and the amounts under one order number. Two inner classes, Total and
 * InsuredPerson, hold the nested values. Four read-only getters lift single values out of those
 * nested objects, so callers do not have to null-check the parent object first. There are no
 * setters beyond the public vars, and nothing is validated.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

class Policy : Serializable {
    var total: Total? = null
    var insurance: Insurance? = null
    var compulsoryInsurance: CompulsoryInsurance? = null
    var insuranceCompany: InsuranceCompany? = null
    var orderNo: String? = null
    var status: String? = null
    var auto: Auto? = null
    var area: OpenArea? = null
    var insurancePolicies: List<InsurancePolice>? = null
    var insuredPerson: InsuredPerson? = null
    var amount: String? = null
    var fields: List<Fields>? = null

    /**
     * Returns an empty string only when insuredPerson is null. A person whose name is unset still
     * gives null. The same rule holds for the three getters below.
     */
    val insuredPersonName: String?
        get() = if (null != insuredPerson) insuredPerson!!.insuredName else ""

    val insuredPersonIdNo: String?
        get() = if (null != insuredPerson) insuredPerson!!.insuredIdNo else ""

    val totalCompulsory: String?
        get() = if (null != total) total!!.compulsory else ""

    val totalBase: String?
        get() = if (null != total) total!!.base else ""

    /**
     * Leaves out status, area and insurancePolicies. Each quoted string is closed by appending a
     * quote character, so a null value prints as 'null'.
     */
    override fun toString(): String {
        return "Policy{" +
                "total=" + total +
                ", insurance=" + insurance +
                ", compulsoryInsurance=" + compulsoryInsurance +
                ", insuranceCompany=" + insuranceCompany +
                ", orderNo='" + orderNo + '\''.toString() +
                ", auto=" + auto +
                ", insuredPerson=" + insuredPerson +
                ", amount='" + amount + '\''.toString() +
                ", fields=" + fields +
                '}'
    }

    /**
     * This class is declared inner, so each instance keeps a reference to its enclosing Policy and
     * can only be created through a Policy instance.
     */
    inner class Total : Serializable {
        var compulsory: String? = null
        var base: String? = null

        override fun toString(): String {
            return "Total{" +
                    "compulsory='" + compulsory + '\''.toString() +
                    ", base='" + base + '\''.toString() +
                    '}'
        }
    }


    /**
     * Also inner. insuredIdentityType is left out of its toString.
     */
    inner class InsuredPerson : Serializable {
        var insuredName: String? = null
        var insuredIdNo: String? = null
        var insuredMobile: String? = null
        var insuredIdentityType: IdentityType? = null

        override fun toString(): String {
            return "InsuredPerson{" +
                    "insuredName='" + insuredName + '\''.toString() +
                    ", insuredIdNo='" + insuredIdNo + '\''.toString() +
                    ", insuredMobile='" + insuredMobile + '\''.toString() +
                    '}'
        }
    }
}
