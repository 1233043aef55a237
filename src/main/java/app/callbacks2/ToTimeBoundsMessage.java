/*
 * Keeps the result of the end-time bounds check and turns it into a log line on invoke.
 */
package app.callbacks2;

import app.ble.ui.StringUtils;

import kotlin.jvm.functions.Function0;

/* Log message supplier for the end time bounds check. */
public final class ToTimeBoundsMessage implements Function0 {

    /**
     * Set once in the constructor, so a later invoke still logs the outcome from check time.
     */
    public final boolean toTimeWithinBounds;

    public ToTimeBoundsMessage(boolean toTimeWithinBounds) {
        this.toTimeWithinBounds = toTimeWithinBounds;
    }

    @Override
    public final Object invoke() {
        return StringUtils.appendBool("validateInputs: isToTimeWithinBounds = ", toTimeWithinBounds);
    }
}
