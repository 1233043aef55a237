/*
 * Keeps the nextEnabled result and, only when invoked, builds the validateInputs log message from
 * it through StringUtils.appendBool.
 */
package app.booking.ui;

import app.ble.ui.StringUtils;
import kotlin.jvm.functions.Function0;

public final class NextEnabledValidationLog implements Function0 {

    public final boolean nextEnabled;

    public NextEnabledValidationLog(boolean nextEnabled) {
        this.nextEnabled = nextEnabled;
    }

    @Override
    public final Object invoke() {
        return StringUtils.appendBool("validateInputs: nextEnabled = ", nextEnabled);
    }
}
