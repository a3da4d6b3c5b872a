package com.ralnelor.a.chebaoyi.model

/**
 * EventBus event. tag says what happened (a String such as "update", or an Integer list
 * position), msg carries the detail.
 */
class PwdInputCallbackBean(var tag: Any?, var msg: String?)
