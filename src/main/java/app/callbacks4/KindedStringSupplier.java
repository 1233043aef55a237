/*
 * Returns a fixed value chosen by the kind given at construction: a log label string for kinds 0
 * and 1, and Kotlin's Unit for any other kind.
 */
package app.callbacks4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class KindedStringSupplier implements Function0 {
    public final int kind;

    public KindedStringSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "clearData:";
            case 1:
                return "onResume:";
            default:
                return Unit.INSTANCE;
        }
    }
}
