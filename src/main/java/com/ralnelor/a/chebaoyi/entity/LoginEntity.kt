package com.ralnelor.a.chebaoyi.entity

import java.io.Serializable

/**
 * Reply data of the SMS validation-code request.
 */
class LoginEntity : Serializable {
    var mobile: String? = null
    var action: String? = null
}
