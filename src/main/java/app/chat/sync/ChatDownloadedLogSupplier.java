/*
 * Wraps one captured boolean in a Function0 whose invoke passes a fixed getChatMessagesFlow prefix
 * and that flag to StringUtils.appendBool.
 */
package app.chat.sync;

import app.ble.ui.StringUtils;

import kotlin.jvm.functions.Function0;

public final class ChatDownloadedLogSupplier implements Function0 {
    public final boolean value;

    public ChatDownloadedLogSupplier(boolean z) {
        this.value = z;
    }

    @Override
    public final Object invoke() {
        return StringUtils.appendBool("getChatMessagesFlow: isDownloaded = ", this.value);
    }
}
