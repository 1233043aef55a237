/*
 * Zero-argument Kotlin callback whose invoke has no effect and returns Unit.
 */
package app.cyneza.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpCallback implements Function0 {

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
