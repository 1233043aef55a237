/*
 * Picks one of three fixed message strings by the index given at construction, and reads no other
 * state.
 */
package app.chat.sync;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChatFlowLogSupplier implements Function0 {
    public final int switching_field;

    public ChatFlowLogSupplier(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Indices 0 to 2 yield strings. Index 3 and every other value, negatives included, return
        // Unit.INSTANCE, so callers can get a non-String result here.
        switch (this.switching_field) {
            case 0:
                return "getRtdbChatMessagesFlow: Flow completed.";
            case 1:
                return "onResume: biometrics / keyguard login not enabled";
            case 2:
                return "isConnected: Connected through TRANSPORT_WIFI.";
            case 3:
                return unit;
            default:
                return unit;
        }
    }
}
