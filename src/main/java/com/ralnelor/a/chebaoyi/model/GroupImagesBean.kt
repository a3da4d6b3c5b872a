/*
 * Groups image items under a title and three description texts; each item has its URLs, an int
 * status and an upload flag.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

/**
 * 影像件分组
 */
class GroupImagesBean : Serializable {
    var title: String? = null
    var desc: String? = null
    var desc1: String? = null
    var desc2: String? = null
    /**
     * An ArrayList rather than a read-only List, so the items can be changed.
     */
    var images: ArrayList<ImagesBean>? = null

    class ImagesBean : Serializable {
        var id: Int = 0
        var name: String? = null
        var url: String? = null
        var imgUrl: String? = null
        var sampleUrl: String? = null
        var status: Int = 0
        var customUpload: Boolean? = null

        /**
         * Leaves out customUpload.
         */
        override fun toString(): String {
            return "ImagesBean(id=$id, name=$name, url=$url, imgUrl=$imgUrl, sampleUrl=$sampleUrl, status=$status)"
        }
    }
}
