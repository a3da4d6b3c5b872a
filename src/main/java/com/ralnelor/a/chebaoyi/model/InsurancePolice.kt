/*
 * Holds a policy's shareable outputs, a PDF link, image list, SMS text, share info and display
 * name, each null until assigned.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

class InsurancePolice : Serializable {

    var pdfUrl: String? = null
    var shareInfo: ShareInfoBean? = null
    var smsInfo: String? = null
    var displayName: String? = null
    var images: List<String>? = null

    override fun toString(): String {
        return "InsurancePolice(displayName=$displayName, images=$images, pdfUrl=$pdfUrl, shareInfo=$shareInfo, smsInfo=$smsInfo)"
    }


}
