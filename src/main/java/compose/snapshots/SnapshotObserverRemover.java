/*
 * Unregisters one snapshot observer function from a shared list held by a_2.
 */
package compose.snapshots;

import androidx.compose.runtime.snapshots.a_2;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class SnapshotObserverRemover {
    public final Function2 observer;

    public SnapshotObserverRemover(Function2 function2) {
        this.observer = function2;
    }

    public final void removeObserver() {
        Function2 function2 = this.observer;
        // Holds the a_2.c lock so the read and the write-back of a_2.h happen as one step.
        synchronized (a_2.c) {
            // Replaces the list with a new copy instead of changing it in place. Kotlin's minus
            // drops only the first matching element, so a function registered twice stays once.
            a_2.h = CollectionsKt.minus((Iterable) a_2.h, function2);
            Unit unit = Unit.INSTANCE;
        }
    }
}
