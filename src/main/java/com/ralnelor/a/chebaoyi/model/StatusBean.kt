package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

class StatusBean(var description: String? = null, var id: Int = 0, var status: String? = null) : Serializable
