package com.ralnelor.a.chebaoyi.entity

import java.io.Serializable

/**
 * One page of a list reply: content is the page, totalElements the size of the whole list.
 */
class BaseListDataEntity<T> : Serializable {
    var content: List<T>? = null
    var totalElements: Int = 0
    var effectiveElements: Int = 0
    var totalPages: Int = 0
    var number: Int = 0
    var last: Boolean = false
}
