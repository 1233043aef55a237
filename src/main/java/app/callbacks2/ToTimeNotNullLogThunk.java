/*
 * Lazily builds a validation log line reporting whether the to time was set, taken from the
 * isToTimeNotNull flag.
 */
package app.callbacks2;

import app.ble.ui.StringUtils;

import kotlin.jvm.functions.Function0;

public final class ToTimeNotNullLogThunk implements Function0 {
    public final boolean valid;

    public ToTimeNotNullLogThunk(boolean valid) {
        this.valid = valid;
    }

    @Override
    public final Object invoke() {
        return StringUtils.appendBool("validateInputs: isToTimeNotNull = ", this.valid);
    }
}
