/*
 * Holds the compulsory and commercial rebate values as nullable strings.
 */
package com.ralnelor.a.chebaoyi.entity

class DefaultPoint {

    var detainCompulsoryRebate: String? = null//交强险提成
    var detainCommercialRebate: String? = null//商业险提成

}
