/*
 * Serializable holder that pairs a quote-readiness flag, which starts false, with basic insurance
 * data and a nullable list of vehicle license records.
 */
package com.ralnelor.a.chebaoyi.entity

import java.io.Serializable

class AutoInfoEntity : Serializable {

    var isEnoughToQuote: Boolean = false
    var insuranceBasicInfo: InsuranceBasicInfoEntity? = null
    var vehicleLicenseInfo: List<VehicleLicenseInfoEntity>? = null

}
