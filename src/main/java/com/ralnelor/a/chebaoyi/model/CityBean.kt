package com.ralnelor.a.chebaoyi.model

import com.ralnelor.a.chebaoyi.view.addressView.CityInterface
import java.io.Serializable

/**
 * One entry of the address selector: an open area with its children (the next level down).
 */
class CityBean(var id: Int, var name: String?, var shortCode: String?, var children: List<OpenArea>?) : CityInterface, Serializable {

    override fun getCityName(): String? {
        return name
    }

    override fun getCityId(): Int {
        return id
    }
}
