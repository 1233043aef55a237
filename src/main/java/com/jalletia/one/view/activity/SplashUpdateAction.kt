package com.jalletia.one.view.activity

/**
 * The update check's log message for an update type (the message ResourceUpdateHandler kind 0
 * logs). Only kind 0 is created.
 */
class SplashUpdateAction(
    private val type: Any?,
    @Suppress("unused") private val kind: Int
) : () -> String {
    override fun invoke(): String = "checkUpdate: updateType = $type"
}
