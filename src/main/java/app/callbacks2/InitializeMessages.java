/*
 * Returns kotlin Unit for ids 0 and 1 and the onInitialize log text for every other id.
 */
package app.callbacks2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InitializeMessages implements Function0 {
    /**
     * Set once at construction; invoke only reads it and has no side effects.
     */
    public final /* synthetic */ int $r8$classId;

    public InitializeMessages(int i) {
        this.$r8$classId = i;
    }

    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                return "onInitialize:";
        }
    }
}
