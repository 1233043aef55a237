/*
 * Builds a log message from the foreground flag and the BooleanRef's element, read fresh at each
 * call.
 */
package app.messaging

import kotlin.jvm.internal.Ref.BooleanRef

class ForegroundStateLogger(
    val isAppInForeground: Boolean,
    val isMarketplaceChat: BooleanRef,
) : () -> Any? {
    override fun invoke(): Any? {
        return "isAppInForeground = $isAppInForeground, " +
            "isMarketplaceChat = ${isMarketplaceChat.element}"
    }
}
