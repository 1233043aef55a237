/*
 * Returns one of two fixed strings chosen by a constructor index. 0 gives the subjects-flow start
 * text, and every other value, negatives included, gives the cellular-transport text.
 */
package app.chat.sync;

import kotlin.jvm.functions.Function0;

public final class ConnectionLogSupplier implements Function0 {
    public final int switching_field;

    public ConnectionLogSupplier(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return "getRtdbChatSubjectsFlow: Flow started.";
            default:
                return "isConnected: Connected through TRANSPORT_CELLULAR.";
        }
    }
}
