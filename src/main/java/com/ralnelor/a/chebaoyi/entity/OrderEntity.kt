/*
 * Plain, non-Serializable order holder with a StatusBean invoice type, policy holder and insured,
 * email, flow, delivery address and gift id. All of them stay null until set.
 */
package com.ralnelor.a.chebaoyi.entity

import com.ralnelor.a.chebaoyi.model.Address
import com.ralnelor.a.chebaoyi.model.IdentityHolderBean
import com.ralnelor.a.chebaoyi.model.StatusBean

class OrderEntity {

    /**
     * This is StatusBean, unlike the Status type used by ListOrderEntity.
     */
    var invoiceType: StatusBean? = null
    var policyHolder: IdentityHolderBean? = null
    var insured: IdentityHolderBean? = null
    var applicantEmail: String? = null
    var flow: String? = null
    var deliveryAddress: Address? = null
    var giftId: String? = null

}
