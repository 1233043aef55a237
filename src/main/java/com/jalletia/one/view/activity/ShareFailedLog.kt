package com.jalletia.one.view.activity

/** Log line when no app could take the share intent. */
internal class ShareFailedLog(private val kind: Int) : () -> String {
    override fun invoke(): String = "shareText: no app can share the content"
}
