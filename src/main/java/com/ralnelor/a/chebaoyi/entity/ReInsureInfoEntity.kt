/*
 * Nests two parts: the earlier purchase order, with its people, invoice and delivery details, and
 * the quote record, with premium, insurer and vehicle. Every class here is Serializable so the
 * whole graph can travel as one value, which also needs each referenced model type that is set to
 * a non-null value to be Serializable.
 */
package com.ralnelor.a.chebaoyi.entity

import com.ralnelor.a.chebaoyi.model.Address
import com.ralnelor.a.chebaoyi.model.Auto
import com.ralnelor.a.chebaoyi.model.IdentityType
import com.ralnelor.a.chebaoyi.model.InsuranceCompany
import com.ralnelor.a.chebaoyi.model.QuoteResult
import com.ralnelor.a.chebaoyi.model.StatusBean
import java.io.Serializable

/**
 * Description：再次投保所需信息实体类
 */

class ReInsureInfoEntity : Serializable {

    var purchaseOrder: PurchaseOrderBean? = null

    var quoteRecord: QuoteRecordBean? = null

    class PurchaseOrderBean : Serializable {

        var showInvoice: Boolean = false

        var applicantEmail: String? = null

        var insured: TypeBean? = null

        var invoiceType: StatusBean? = null

        var id: Int = 0

        var deliveryAddress: Address? = null

        var policyHolder: TypeBean? = null

        var autoOwner: TypeBean? = null

        /**
         * One shape serves the insured, the policy holder and the car owner, each held as its own
         * instance.
         */
        class TypeBean : Serializable {

            var identityType: IdentityType? = null
            var idNo: String? = null
            var name: String? = null
            var mobile: String? = null

        }

    }

    class QuoteRecordBean : Serializable {

        var totalPremium: String? = null

        var annotations: QuoteResult.Annotations? = null

        var insuranceCompany: InsuranceCompany? = null

        var auto: Auto? = null

    }
}
