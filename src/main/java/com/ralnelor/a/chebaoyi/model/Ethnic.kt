package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

/**
 * 民族
 */
class Ethnic(var id: Int = 0, var name: String? = null) : Serializable
