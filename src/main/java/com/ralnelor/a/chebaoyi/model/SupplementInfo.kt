package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

/**
 * 地区补充信息 field: fieldPath names the quote field it fills.
 */
class SupplementInfo : Serializable {
    var fieldLabel: String? = null
    var fieldPath: String? = null
    var fieldType: String? = null
    var validationType: String? = null
    var options: List<SupplementInfoOptions>? = null
}
