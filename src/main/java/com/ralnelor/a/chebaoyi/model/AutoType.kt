/*
 * Pairs a vehicle model code with its display name, both nullable.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

class AutoType : Serializable {
    var code: String? = null // 车型代码
    var name: String? = null
}
