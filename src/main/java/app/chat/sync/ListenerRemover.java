/*
 * Binds a Firebase DatabaseReference to a ChatSubjectListener, so that invoke detaches exactly
 * that listener from exactly that reference and returns Unit. Calling invoke again just repeats
 * the removal call.
 */
package app.chat.sync;

import com.google.firebase.database.DatabaseReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ListenerRemover implements Function0 {
    public final DatabaseReference reference;
    public final ChatSubjectListener listener;

    public ListenerRemover(DatabaseReference databaseReference, ChatSubjectListener chatSubjectListener) {
        this.reference = databaseReference;
        this.listener = chatSubjectListener;
    }

    @Override
    public final Object invoke() {
        this.reference.removeEventListener(this.listener);
        return Unit.INSTANCE;
    }
}
