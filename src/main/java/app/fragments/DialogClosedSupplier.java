/*
 * Returns fixed log text or Unit, depending on which constructor built the instance.
 */
package app.fragments;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.room.InvalidationTracker;

public final class DialogClosedSupplier implements Function0 {
    public final int kind;

    public DialogClosedSupplier() {
        // The no-argument constructor gives kind 0, whose invoke returns the dialog-closed text.
        this.kind = 0;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "readAll: alert dialog closed";
            default:
                return Unit.INSTANCE;
        }
    }

    public DialogClosedSupplier(InvalidationTracker source) {
        // The tracker is not stored; this constructor only selects kind 1, whose invoke returns
        // Unit.
        this.kind = 1;
    }
}
