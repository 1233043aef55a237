/*
 * Builds a log text for the isError flag on invoke, from a fixed label and the flag, through
 * StringUtils.appendBool.
 */
package app.booking.ui;

import app.ble.ui.StringUtils;

import kotlin.jvm.functions.Function0;

public final class ErrorSelectionLogAction implements Function0 {
    public final boolean isError;

    public ErrorSelectionLogAction(final boolean isError) {
        this.isError = isError;
    }

    @Override
    public final Object invoke() {
        return StringUtils.appendBool("onSelectionRangeChanged: isError = ", this.isError);
    }
}
