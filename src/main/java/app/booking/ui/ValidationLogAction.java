/*
 * On invoke, returns the result of StringUtils.appendBool for a fixed validateInputs label and the
 * validTitle flag.
 */
package app.booking.ui;

import app.ble.ui.StringUtils;

import kotlin.jvm.functions.Function0;

public final class ValidationLogAction implements Function0 {
    public final boolean validTitle;

    public ValidationLogAction(final boolean validTitle) {
        this.validTitle = validTitle;
    }

    @Override
    public final Object invoke() {
        return StringUtils.appendBool("validateInputs: validTitle = ", this.validTitle);
    }
}
