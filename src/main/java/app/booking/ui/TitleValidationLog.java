/*
 * Stores the title validation result and, only when invoked, builds the validateInputs validTitle
 * log message with StringUtils.appendBool.
 */
package app.booking.ui;

import app.ble.ui.StringUtils;
import kotlin.jvm.functions.Function0;

public final class TitleValidationLog implements Function0 {

    public final boolean validTitle;

    public TitleValidationLog(boolean validTitle) {
        this.validTitle = validTitle;
    }

    @Override
    public final Object invoke() {
        return StringUtils.appendBool("validateInputs: validTitle = ", validTitle);
    }
}
