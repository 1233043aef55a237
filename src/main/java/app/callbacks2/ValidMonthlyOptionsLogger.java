/*
 * Produces the validMonthlyOptions log line for the validateInputs check from a boolean fixed at
 * construction.
 */
package app.callbacks2;

import app.ble.ui.StringUtils;

import kotlin.jvm.functions.Function0;

public final class ValidMonthlyOptionsLogger implements Function0 {
    public final boolean valid;

    public ValidMonthlyOptionsLogger(boolean valid) {
        this.valid = valid;
    }

    public final Object invoke() {
        return StringUtils.appendBool("validateInputs: validMonthlyOptions = ", this.valid);
    }
}
