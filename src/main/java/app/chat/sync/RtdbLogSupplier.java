/*
 * Embeds a DatabaseReference's toString into one of two fixed messages. Index 0 selects the
 * openChatRtdb text and any other index the emergency-broadcast text. The reference is rendered
 * only when invoke runs.
 */
package app.chat.sync;

import com.google.firebase.database.DatabaseReference;

import kotlin.jvm.functions.Function0;

public final class RtdbLogSupplier implements Function0 {
    public final DatabaseReference reference;
    public final int switching_field;

    public RtdbLogSupplier(DatabaseReference databaseReference, int i) {
        this.switching_field = i;
        this.reference = databaseReference;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return "openChatRtdb: db = " + this.reference;
            default:
                return "getRtdbEmergencyBroadcastFlow: ebDatabase = " + this.reference;
        }
    }
}
