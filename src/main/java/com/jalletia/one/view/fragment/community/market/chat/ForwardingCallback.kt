package com.jalletia.one.view.fragment.community.market.chat

/**
 * Wraps a lambda as a Function1 and passes every value to it unchanged.
 */
class ForwardingCallback(private val callback: (g4.l0_2) -> Unit) : Function1<g4.l0_2, Unit> {
    override fun invoke(p0: g4.l0_2) {
        callback(p0)
    }
}
