package com.jalletia.one.view.fragment.community.events

/** A lazily built debug message about the loaded profile; kind tells the call sites apart. */
class ProfileLogMessage(private val profile: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "profile = $profile"
}
