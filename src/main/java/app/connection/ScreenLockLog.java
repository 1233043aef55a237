/*
 * Supplies a log line recording the screen-lock flag captured when the lambda was created.
 */
package app.connection;

import app.ble.ui.StringUtils;

import kotlin.jvm.functions.Function0;

public final class ScreenLockLog implements Function0 {

    public final boolean isScreenLocked;

    public ScreenLockLog(boolean isScreenLocked) {
        this.isScreenLocked = isScreenLocked;
    }

    @Override
    public final Object invoke() {
        return StringUtils.appendBool("attemptNfc: isScreenLocked = ", isScreenLocked);
    }
}
