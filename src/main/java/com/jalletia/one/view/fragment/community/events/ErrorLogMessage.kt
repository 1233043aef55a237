package com.jalletia.one.view.fragment.community.events

/** A lazily built error message; kind tells the call sites apart. */
class ErrorLogMessage(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "errorLogMessage: kind = $kind"
}
