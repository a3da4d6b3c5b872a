package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

class Area : Serializable {
    var id: Int? = null
    var name: String? = null
    var shortCode: String? = null

    /**
     * Sets all three fields and returns this, so callers can write new Area().setArea(...).
     */
    fun setArea(id: Int?, name: String?, shortCode: String?): Area {
        this.id = id
        this.name = name
        this.shortCode = shortCode
        return this
    }
}
