/*
 * Serializable holder of an icon URL and its text, both null until set.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

class IndexCompanyLogoBean : Serializable {
    var iconUrl: String? = null
    var content: String? = null
}
