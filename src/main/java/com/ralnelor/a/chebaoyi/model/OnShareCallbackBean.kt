package com.ralnelor.a.chebaoyi.model

/**
 * EventBus event sent after a WeChat share ends; msg tells how it ended.
 */
class OnShareCallbackBean(var msg: String?)
