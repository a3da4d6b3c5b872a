/*
 * Serializable share content: title, description, link and image, all nullable strings.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

/**
 * 微信分享内容
 */
class ShareInfoBean : Serializable {
    var title: String? = null
    var desc: String? = null
    var link: String? = null
    var img: String? = null
}
