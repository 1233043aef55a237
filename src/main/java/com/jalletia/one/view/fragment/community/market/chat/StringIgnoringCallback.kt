/*
 * Accepts a String and ignores it, returning Unit.
 */
package com.jalletia.one.view.fragment.community.market.chat

class StringIgnoringCallback : Function1<String, Unit> {
    override fun invoke(p0: String) {
        Unit
    }
}
