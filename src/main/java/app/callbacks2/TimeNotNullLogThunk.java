/*
 * Lazily builds a validation log line reporting whether the from time was set, taken from the
 * isFromTimeNotNull flag.
 */
package app.callbacks2;

import app.ble.ui.StringUtils;

import kotlin.jvm.functions.Function0;

public final class TimeNotNullLogThunk implements Function0 {
    public final boolean valid;

    public TimeNotNullLogThunk(boolean valid) {
        this.valid = valid;
    }

    @Override
    public final Object invoke() {
        return StringUtils.appendBool("validateInputs: isFromTimeNotNull = ", this.valid);
    }
}
