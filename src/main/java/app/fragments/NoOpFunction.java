/*
 * A do-nothing Kotlin callback: invoke has no effect and returns Unit.
 */
package app.fragments;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpFunction implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
