/*
 * Stores the time validation result and builds the validateInputs isTimeValid log message from it
 * with StringUtils.appendBool only when invoked.
 */
package app.booking.ui;

import app.ble.ui.StringUtils;
import kotlin.jvm.functions.Function0;

public final class TimeValidationLog implements Function0 {

    public final boolean isTimeValid;

    public TimeValidationLog(boolean isTimeValid) {
        this.isTimeValid = isTimeValid;
    }

    @Override
    public final Object invoke() {
        return StringUtils.appendBool("validateInputs: isTimeValid = ", isTimeValid);
    }
}
