/*
 * Serializable image-upload response: a numeric code, two untyped message fields and an optional
 * DataBean holding image groups and audit failure reasons.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

class OrderUploadImg : Serializable {

    var code: Int = 0
    var message: Any? = null
    var debugMessage: Any? = null
    var data: DataBean? = null

    /**
     * The data part prints with DataBean's default toString, because DataBean does not override
     * it.
     */
    override fun toString(): String {
        return "OrderUploadImg{" +
                "code=" + code +
                ", message=" + message +
                ", debugMessage=" + debugMessage +
                ", data=" + data +
                '}'
    }

    class DataBean : Serializable {

        var customUpload: Boolean = false
        var status: Int = 0
        var groupImages: ArrayList<GroupImagesBean>? = null
        var auditFailReasons: ArrayList<FailReasons>? = null

    }
}
