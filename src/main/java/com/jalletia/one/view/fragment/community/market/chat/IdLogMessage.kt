package com.jalletia.one.view.fragment.community.market.chat

/** A lazily built debug message about one value; kind tells the call sites apart. */
class IdLogMessage(private val value: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "receiver = $value"
}
