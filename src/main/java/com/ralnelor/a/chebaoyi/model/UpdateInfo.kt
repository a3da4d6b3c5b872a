package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

/**
 * 版本更新
 */
class UpdateInfo : Serializable {
    /**
     * "code": 200,
     * "message": null,
     * "debugMessage": null,
     * "data": {
     *
     *
     * "needUpdate": false,
     * "latestVersion": "1.0.0",
     * "updateAdvice": "update"
     * }
     */

    var code: Int = 0
    /**
     * message and debugMessage are typed Any because the sample carries null and no fixed type is
     * shown.
     */
    var message: Any? = null
    var debugMessage: Any? = null
    var data: DataBean? = null

    /**
     * Like the outer class, DataBean implements Serializable, so an UpdateInfo with non-null data
     * can be Java-serialized.
     */
    class DataBean : Serializable {
        /*
          needUpdate: 是否需要更新
          latestVersion: 最新版本号
          downloadUrl: 下载地址
          reason:  下载信息
          updateAdvice: 下载方式
         */
        var needUpdate: Boolean = false
        var latestVersion: String? = null
        /**
         * downloadUrl and reason are absent from the sample, so both may be null.
         */
        var downloadUrl: String? = null
        var updateAdvice: String? = null
        var reason: String? = null
    }

    override fun toString(): String {
        return "UpdateInfo{" +
                "code=" + code +
                ", message=" + message +
                ", debugMessage=" + debugMessage +
                ", data=" + data +
                '}'
    }
}
