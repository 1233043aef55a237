/*
 * Returns Kotlin's Unit for kind 0, and a fixed navigation log line for kind 1 and every other
 * kind.
 */
package app.cart.service;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationLogMessage implements Function0 {
    public final int kind;

    public NavigationLogMessage(int value) {
        kind = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
            default:
                return "performOfflinePayment: Navigating to details screen...";
        }
    }
}
