/*
 * Serializable bundle of insurance data: personnel info, packages, company, and policy holder and
 * insured as IdentityHolderBean. PersonnelInfoBean gives applicant and insured names, ID numbers,
 * identity types and mobiles as flat fields beside the holder objects.
 */
package com.ralnelor.a.chebaoyi.entity

import com.ralnelor.a.chebaoyi.model.IdentityHolderBean
import com.ralnelor.a.chebaoyi.model.IdentityType
import com.ralnelor.a.chebaoyi.model.InsuranceCompany

import java.io.Serializable

class InsuranceBasicInfoEntity : Serializable {

    var personnelInfo: PersonnelInfoBean? = null
    var packages: PackagesEntity? = null

    var insuranceCompany: InsuranceCompany? = null

    var policyHolder: IdentityHolderBean? = null
    var insured: IdentityHolderBean? = null

    /**
     * This class must stay Serializable, because serializing the outer object with a non-null
     * personnelInfo also writes this object.
     */
    class PersonnelInfoBean : Serializable {
        var applicantName: String? = null
        var applicantIdNo: String? = null
        var applicantIdentityType: IdentityType? = null
        var applicantMobile: String? = null
        var insuredName: String? = null
        var insuredIdNo: String? = null
        var insuredIdentityType: IdentityType? = null
        var insuredMobile: String? = null
    }
}
