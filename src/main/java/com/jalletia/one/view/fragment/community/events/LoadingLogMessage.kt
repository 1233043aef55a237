package com.jalletia.one.view.fragment.community.events

/** A lazily built debug message; kind tells the call sites apart. */
class LoadingLogMessage(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "loadingLogMessage: kind = $kind"
}
