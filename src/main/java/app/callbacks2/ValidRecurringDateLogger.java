/*
 * Produces the validRecurringDate log line for validateInputs from a boolean captured when
 * constructed.
 */
package app.callbacks2;

import app.ble.ui.StringUtils;

import kotlin.jvm.functions.Function0;

public final class ValidRecurringDateLogger implements Function0 {
    public final boolean valid;

    public ValidRecurringDateLogger(boolean valid) {
        this.valid = valid;
    }

    public final Object invoke() {
        return StringUtils.appendBool("validateInputs: validRecurringDate = ", this.valid);
    }
}
