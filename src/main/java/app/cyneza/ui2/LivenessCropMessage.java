/*
 * Lazily supplies a log result: kind 0 gives the empty-crop text, and any other kind returns
 * Unit.INSTANCE rather than a string.
 */
package app.cyneza.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LivenessCropMessage implements Function0 {
    public final int kind;

    public LivenessCropMessage(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "openLiveness: cropImage is empty";
            default:
                return Unit.INSTANCE;
        }
    }
}
