package com.ralnelor.a.chebaoyi.model

/**
 * EventBus event: the permission dialogs at start-up are finished.
 */
class PermissionBoxBean(@get:JvmName("isFinished") var finished: Boolean)
