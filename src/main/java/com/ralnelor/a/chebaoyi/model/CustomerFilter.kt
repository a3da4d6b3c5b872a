package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

/**
 * A choice in the customer filter dialogs; select marks it as chosen.
 */
class CustomerFilter(var id: String?, var name: String?) : Serializable {
    var select: Boolean = false

    override fun toString(): String {
        return "CustomerFilter(id=$id, name=$name, select=$select)"
    }
}
