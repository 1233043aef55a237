/*
 * Zero-argument callback that calls the captured one-argument callback with a fixed int and
 * returns Unit. The int is boxed at that call.
 */
package survey.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntValueCallback implements Function0 {
    public final Function1 callback;
    public final int value;

    public IntValueCallback(final int value, final Function1 callback) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.value);
        return Unit.INSTANCE;
    }
}
