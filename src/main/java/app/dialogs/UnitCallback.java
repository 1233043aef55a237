/*
 * Does nothing on invoke except return Kotlin's Unit singleton.
 */
package app.dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitCallback
implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
