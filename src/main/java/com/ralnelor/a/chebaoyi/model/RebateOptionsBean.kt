/*
 * Serializable option; isSelected may be null, name and company may not.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

class RebateOptionsBean(var name: String, var isSelected: Boolean?, var insuranceCompany: InsuranceCompany) : Serializable
