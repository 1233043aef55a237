/*
 * Produces the validWeeklyOptions log line for validateInputs from a boolean captured when
 * constructed.
 */
package app.callbacks2;

import app.ble.ui.StringUtils;

import kotlin.jvm.functions.Function0;

public final class ValidWeeklyOptionsLogger implements Function0 {
    public final boolean valid;

    public ValidWeeklyOptionsLogger(boolean valid) {
        this.valid = valid;
    }

    public final Object invoke() {
        return StringUtils.appendBool("validateInputs: validWeeklyOptions = ", this.valid);
    }
}
