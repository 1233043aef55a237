/*
 * Produces the validUnit log line for validateInputs from a boolean fixed at construction.
 */
package app.callbacks2;

import app.ble.ui.StringUtils;

import kotlin.jvm.functions.Function0;

public final class ValidUnitLogger implements Function0 {
    public final boolean valid;

    public ValidUnitLogger(boolean valid) {
        this.valid = valid;
    }

    public final Object invoke() {
        return StringUtils.appendBool("validateInputs: validUnit = ", this.valid);
    }
}
