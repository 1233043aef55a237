/*
 * Builds a log line from a boolean only when invoked, choosing one of two prefixes by type and
 * appending the value with StringUtils.appendBool.
 */
package app.cyneza.ui2;

import app.ble.ui.StringUtils;

import kotlin.jvm.functions.Function0;

public final class BooleanLogMessage implements Function0 {

    public final int type;
    public final boolean value;

    public BooleanLogMessage(boolean value, int type) {
        this.type = type;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return StringUtils.appendBool("startRefreshTimer: shouldRefresh = ", this.value);
            // Any type other than 0, such as 1 or -5, falls through to the validateInputs prefix.
            default:
                return StringUtils.appendBool("validateInputs: validWeeklyOptions = ", this.value);
        }
    }
}
