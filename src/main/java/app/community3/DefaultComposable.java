/*
 * Stateless Compose lambda that renders EmptyState with the Composer it receives. It ignores its
 * second argument and passes flags derived from the constant 1.
 */
package app.community3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DefaultComposable implements Function2 {
    public DefaultComposable() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        int i;
        composer = (Composer) obj;
        i = RecomposeScopeImplKt.updateChangedFlags(1);
        ComposableLambdasKt.EmptyState(composer, i);
        return Unit.INSTANCE;
    }
}
