/*
 * Groups the logged-in user's data into three nullable parts: the User, the agent record with its
 * level, business type and share info, and the attrs flags and counts. Every field starts as null,
 * false or 0 until it is set.
 */
package com.ralnelor.a.chebaoyi.entity

import com.ralnelor.a.chebaoyi.model.Ethnic
import com.ralnelor.a.chebaoyi.model.Status
import com.ralnelor.a.chebaoyi.model.User
import java.io.Serializable

/**
 * The logged-in user: the user, the agent behind it and the agent's attributes.
 */
class UserDetailEntity : Serializable {
    var user: User? = null
    var agent: AgentBean? = null
    var attrs: AttrsBean? = null

    class AgentBean : Serializable {
        /**
         * Nullable, unlike the other ids here, so an unset id reads as null rather than 0.
         */
        var id: Int? = null
        var agentLevel: AgentLevelBean? = null
        var inviteCode: String? = null
        var inviteQrUrl: String? = null
        var shareInfo: ShareInfoBean? = null
        var shop: String? = null
        var ethnic: Ethnic? = null
        var businessType: BusinessTypeBean? = null
        var useDefaultEmail: Boolean = false

        class AgentLevelBean : Serializable {
            var id: Int = 0
            var description: String? = null
            /**
             * Kotlin keeps the is prefix, so the JVM getter is isLeaf() and the setter setLeaf().
             */
            var isLeaf: Boolean = false // 没有下级
        }

        class BusinessTypeBean : Serializable {
            var id: Int = 0
            var name: String? = null
        }

        class ShareInfoBean : Serializable {
            var title: String? = null
            var desc: String? = null
            var link: String? = null
            var img: String? = null
        }
    }

    class AttrsBean : Serializable {
        var newFlow: Boolean = false
        var zzbInfo: String? = null
        var zzbH5Url: String? = null
        var agentNum: String? = null
        var supportRebateConfig: Boolean = false
        var noConfigAgent: Int = 0 // 未设置返佣的下级数
        /**
         * id: 1 uncertified, 2 waiting, 3 certifying, 4 certified, 5 failed, 6 expired.
         */
        var approveStatus: Status? = null
        var certificationNumber: String? = null
        /**
         * This flag and needUploadApproveImage default to false, so both steps count as not needed
         * until set.
         */
        var needCompletionUser: Boolean = false
        var needUploadApproveImage: Boolean = false
    }
}
