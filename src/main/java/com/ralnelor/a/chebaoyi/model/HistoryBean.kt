/*
 * Holds one past application: area, vehicle, three parties and update time.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

/**
 * 投保历史
 */
class HistoryBean : Serializable {
    var area: Area? = null
    var auto: Auto? = null
    /**
     * autoOwner, policyHolder and insured share the IdentityHolderBean type.
     */
    var autoOwner: IdentityHolderBean? = null
    var policyHolder: IdentityHolderBean? = null
    var insured: IdentityHolderBean? = null
    var insurancePackage: String? = null // 险种方案 (JSON)
    var updateTime: String? = null
}
