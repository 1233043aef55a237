/*
 * Selector 0 makes invoking return Kotlin's Unit; any other selector returns the log string for an
 * unsuccessful loaned-item details request.
 */
package app.ble.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoanedItemMessage implements Function0 {
    public final int selector;

    public LoanedItemMessage(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return Unit.INSTANCE;
            default: return "getLoanedItemDetails: isSuccessful = false";
        }
    }
}
