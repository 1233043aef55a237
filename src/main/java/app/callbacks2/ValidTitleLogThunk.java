/*
 * Lazily builds a validation log line reporting the validTitle flag; the string is built only when
 * invoke runs.
 */
package app.callbacks2;

import app.ble.ui.StringUtils;

import kotlin.jvm.functions.Function0;

public final class ValidTitleLogThunk implements Function0 {
    public final boolean valid;

    public ValidTitleLogThunk(boolean valid) {
        this.valid = valid;
    }

    @Override
    public final Object invoke() {
        return StringUtils.appendBool("validateInputs: validTitle = ", this.valid);
    }
}
