/*
 * Captures one boolean and, on each invoke, hands it with a fixed getChatMessagesFlow sent prefix
 * to StringUtils.appendBool.
 */
package app.chat.sync;

import app.ble.ui.StringUtils;

import kotlin.jvm.functions.Function0;

public final class ChatSentLogSupplier implements Function0 {
    public final boolean value;

    public ChatSentLogSupplier(boolean z) {
        this.value = z;
    }

    @Override
    public final Object invoke() {
        return StringUtils.appendBool("getChatMessagesFlow: sent = ", this.value);
    }
}
