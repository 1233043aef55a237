/*
 * Supplies a log message on demand: each invoke joins the validateEmailAddress label with the
 * stored validity flag through StringUtils.appendBool.
 */
package login;

import kotlin.jvm.functions.Function0;

import app.ble.ui.StringUtils;

public final class EmailValidationLog implements Function0 {
    public final boolean valid;

    public EmailValidationLog(final boolean valid) {
        this.valid = valid;
    }

    @Override
    public Object invoke() {
        return StringUtils.appendBool("validateEmailAddress: valid = ", this.valid);
    }
}
