/*
 * Binds a long to a one-argument callback so it can be used as a no-argument action. Each invoke
 * boxes the value and hands it to onValue.
 */
package app.community.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LongValueAction implements Function0 {
    public final Function1 onValue;
    public final long value;

    public LongValueAction(long value, Function1 onValue) {
        this.onValue = onValue;
        this.value = value;
    }


    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Long boxedValue = Long.valueOf(value);
        onValue.invoke(boxedValue);
        return Unit.INSTANCE;
    }
}
