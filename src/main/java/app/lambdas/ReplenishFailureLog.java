/*
 * Returns one fixed failure message each time it is invoked and holds no state.
 */
package app.lambdas;

import kotlin.jvm.functions.Function0;

public final class ReplenishFailureLog implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "replenishVelteMexCodes: Failed to replenish offline QR codes.";
    }
}
