/*
 * Binds an int to a one-argument callback so the pair can run as a no-argument action. Each invoke
 * boxes the int, passes it to the callback and discards the callback's return value.
 */
package app.community3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntegerActionInvoker implements Function0 {
    public final Function1 callback;
    public final int i;

    public IntegerActionInvoker(int i, Function1 function1) {
        this.callback = function1;
        this.i = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Integer integer = this.i;
        this.callback.invoke(integer);
        return Unit.INSTANCE;
    }
}
