/*
 * Keeps the result of the start-time bounds check and turns it into a log line on invoke.
 */
package app.callbacks2;

import app.ble.ui.StringUtils;

import kotlin.jvm.functions.Function0;

/* Log message supplier for the start time bounds check. */
public final class FromTimeBoundsMessage implements Function0 {

    /**
     * Fixed at construction, so the message reports the value from check time even if invoke runs
     * later.
     */
    public final boolean fromTimeWithinBounds;

    public FromTimeBoundsMessage(boolean fromTimeWithinBounds) {
        this.fromTimeWithinBounds = fromTimeWithinBounds;
    }

    @Override
    public final Object invoke() {
        return StringUtils.appendBool("validateInputs: isFromTimeWithinBounds = ", fromTimeWithinBounds);
    }
}
