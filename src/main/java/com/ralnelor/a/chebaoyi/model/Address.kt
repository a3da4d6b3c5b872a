package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

/**
 * 收货地址. province/city/district hold the area codes, the *Name fields the display names.
 */
class Address : Serializable {
    var id: Int? = null
    var name: String? = null
    var mobile: String? = null
    var telephone: String? = null
    var province: String? = null
    var provinceName: String? = null
    var city: String? = null
    var cityName: String? = null
    var district: String? = null
    var districtName: String? = null
    var street: String? = null
    @get:JvmName("isDefaultAddress")
    var defaultAddress: Boolean = false // 默认地址
}
