/*
 * Holds one user's profile, contact, membership and registration details as nullable properties,
 * so any field never set reads as null. The class is Serializable, and toString renders every
 * field on one line while hiding identity and password.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

/**
 * Java serialization of a User also writes the values held in identityType, userType,
 * registerChannel and userSource, so each non-null one must be of a Serializable type or writing
 * fails with NotSerializableException.
 */
class User : Serializable {
    var id: Long? = null
    var name: String? = null
    var userId: String? = null
    var mobile: String? = null
    var deviceUniqueID: String? = null
    var email: String? = null
    var genderStr: String? = null
    var yearOfBirth: Int? = null
    var memberPoints: Double? = null // 会员积分
    var isMember: Boolean? = null
    var identity: String? = null // 身份证号码
    var identityType: IdentityType? = null
    var password: String? = null
    var userType: UserType? = null
    var headImgUrl: String? = null
    var nickName: String? = null
    var sex: Boolean? = null
    var bound: Boolean? = null
    var createTime: String? = null
    var updateTime: String? = null
    var birthday: String? = null

    var wechatUser: Boolean? = null
    /**
     * Unlike the neighbouring flags this one is non-null and starts false, so readers never see
     * null; toString prints it under the key registerUser.
     */
    var isRegisterUser: Boolean = false
    var registerIp: String? = null
    var registerChannel: Channel? = null
    var userSource: UserSource? = null
    var alipayUser: Boolean? = null

    override fun toString(): String {
        // Quoted string fields come out as 'null' when unset; identity and password print as '***'
        // when set and as null otherwise, so their real values never appear in this text.
        return "User{" +
                "id=" + id +
                ", name='" + name + '\''.toString() +
                ", userId='" + userId + '\''.toString() +
                ", mobile='" + mobile + '\''.toString() +
                ", deviceUniqueID='" + deviceUniqueID + '\''.toString() +
                ", email='" + email + '\''.toString() +
                ", genderStr='" + genderStr + '\''.toString() +
                ", yearOfBirth=" + yearOfBirth +
                ", memberPoints=" + memberPoints +
                ", isMember=" + isMember +
                ", identity='" + (if (identity != null) "***" else null) + '\''.toString() +
                ", identityType=" + identityType +
                ", password='" + (if (password != null) "***" else null) + '\''.toString() +
                ", userType=" + userType +
                ", headImgUrl='" + headImgUrl + '\''.toString() +
                ", nickName='" + nickName + '\''.toString() +
                ", sex=" + sex +
                ", bound=" + bound +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                ", birthday=" + birthday +
                ", wechatUser=" + wechatUser +
                ", registerUser=" + isRegisterUser +
                ", registerIp='" + registerIp + '\''.toString() +
                ", registerChannel=" + registerChannel +
                ", userSource=" + userSource +
                ", alipayUser=" + alipayUser +
                '}'.toString()
    }
}
