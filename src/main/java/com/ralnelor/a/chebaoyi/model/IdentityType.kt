/*
 * Pairs an ID type's string id with its name, both nullable.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

/**
 * 证件类型
 */
class IdentityType : Serializable {
    var id: String? = null
    var name: String? = null
}
