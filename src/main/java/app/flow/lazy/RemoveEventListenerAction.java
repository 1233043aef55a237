/*
 * Bundles a Firebase DatabaseReference with a hub value listener, so that invoking this action
 * later detaches exactly that listener from that reference. It returns Unit, which suits callers
 * that expect a Function0.
 */
package app.flow.lazy;

import com.google.firebase.database.DatabaseReference;
import app.flow.lazy.RtdbValueProducer.HubValueListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemoveEventListenerAction implements Function0 {

    public final DatabaseReference reference;

    public final HubValueListener listener;

    public RemoveEventListenerAction(DatabaseReference reference, HubValueListener callback) {
        this.reference = reference;
        this.listener = callback;
    }

    @Override
    public final Object invoke() {
        this.reference.removeEventListener(this.listener);
        return Unit.INSTANCE;
    }

}
