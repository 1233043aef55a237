/*
 * Captures the enabled flag and builds the updateUi log message from it with
 * StringUtils.appendBool only when invoke is called.
 */
package app.booking.ui;

import app.ble.ui.StringUtils;
import kotlin.jvm.functions.Function0;

public final class EnabledUiLog implements Function0 {

    public final boolean isEnabled;

    public EnabledUiLog(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    @Override
    public final Object invoke() {
        return StringUtils.appendBool("updateUi: isEnabled = ", isEnabled);
    }
}
