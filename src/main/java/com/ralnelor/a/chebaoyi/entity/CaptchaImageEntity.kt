/*
 * Holds one captcha image string, which stays null until assigned.
 */
package com.ralnelor.a.chebaoyi.entity

class CaptchaImageEntity {
    var captchaImage: String?=null
}
