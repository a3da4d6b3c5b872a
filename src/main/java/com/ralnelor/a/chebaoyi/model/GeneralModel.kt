package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

/**
 * A label and its value, one row of a detail list.
 */
class GeneralModel(var name: String?, var value: String?) : Serializable
