/*
 * Maps a constructor index to one of three fixed strings. 0 and 1 each have their own text, and
 * any other value, negatives included, returns the setupStartDate text.
 */
package app.chat.sync;

import kotlin.jvm.functions.Function0;

public final class FlowLogSupplier implements Function0 {
    public final int switching_field;

    public FlowLogSupplier(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return "getRtdbChatMessagesFlow: Flow started.";
            case 1:
                return "isConnected: Unable to get NetworkCapabilities.";
            default:
                return "setupStartDate: adding click listener...";
        }
    }
}
