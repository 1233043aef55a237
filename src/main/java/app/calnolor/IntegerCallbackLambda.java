/*
 * Binds an int to a one-argument callback so that it can be fired later with no arguments. invoke
 * boxes the value, passes it on and returns Unit, discarding whatever the callback returned.
 */
package app.calnolor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntegerCallbackLambda implements Function0 {

    public final Function1 callback;

    public final int value;

    public IntegerCallbackLambda(int i2, Function1 function1) {
        this.callback = function1;
        this.value = i2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.callback.invoke(Integer.valueOf(this.value));
        return Unit.INSTANCE;
    }
}
