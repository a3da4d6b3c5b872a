package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

/**
 * A selectable option of the quote (e.g. a car model); parent links it to the option it depends on.
 */
class OptionsBean : Serializable {
    var text: String? = null
    var value: String? = null
    var shortText: String? = null
    var parent: String? = null
    var meta: Meta? = null
    @get:JvmName("isSelected")
    var selected: Boolean = false

    class Meta : Serializable {
        var vehicleOptionInfo: VehicleOptionInfo? = null
    }

    class VehicleOptionInfo : Serializable {
        var seats: String? = null
    }
}
