/*
 * Captures one boolean and passes it with a fixed, space-padded getChatSubjectsFlow prefix to
 * StringUtils.appendBool on each invoke.
 */
package app.chat.sync;

import app.ble.ui.StringUtils;

import kotlin.jvm.functions.Function0;

public final class ChatSubjectsSentLogSupplier implements Function0 {
    public final boolean value;

    public ChatSubjectsSentLogSupplier(boolean z) {
        this.value = z;
    }

    @Override
    public final Object invoke() {
        return StringUtils.appendBool("getChatSubjectsFlow:     sent = ", this.value);
    }
}
