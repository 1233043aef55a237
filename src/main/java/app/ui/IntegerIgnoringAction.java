/*
 * Accepts an Integer, ignores its value and returns Unit. A null or non-Integer argument throws.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class IntegerIgnoringAction implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Integer) obj).intValue();
        return Unit.INSTANCE;
    }
}
