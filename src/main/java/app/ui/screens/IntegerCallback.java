/*
 * Calls the stored one-argument function with the stored index each time it is invoked, boxing the
 * int to an Integer on the way.
 */
package app.ui.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntegerCallback implements Function0 {
    public final Function1 onSelect;
    public final int index;

    public IntegerCallback(int index, Function1 onSelect) {
        this.onSelect = onSelect;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        onSelect.invoke(index);

        return Unit.INSTANCE;
    }
}
