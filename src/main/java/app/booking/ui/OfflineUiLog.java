/*
 * Captures the offline flag and builds the updateUi log message from it with
 * StringUtils.appendBool only when invoked.
 */
package app.booking.ui;

import app.ble.ui.StringUtils;
import kotlin.jvm.functions.Function0;

public final class OfflineUiLog implements Function0 {

    public final boolean isOffline;

    public OfflineUiLog(boolean isOffline) {
        this.isOffline = isOffline;
    }

    @Override
    public final Object invoke() {
        return StringUtils.appendBool("updateUi: isOffline = ", isOffline);
    }
}
