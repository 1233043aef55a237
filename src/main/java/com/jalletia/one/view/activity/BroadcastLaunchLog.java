/*
 * Returns the processBroadcastInfoData log line with the stored isLaunched flag appended by
 * StringUtils.appendBool, built only when invoke is called.
 */
package com.jalletia.one.view.activity;

import app.ble.ui.StringUtils;
import kotlin.jvm.functions.Function0;

public final class BroadcastLaunchLog implements Function0 {
    public final boolean isLaunched;

    public BroadcastLaunchLog(boolean isLaunched) {
        this.isLaunched = isLaunched;
    }

    @Override
    public final Object invoke() {
        int _requestCode = MainActivity.REQUEST_CODE_NONE;
        return StringUtils.appendBool("processBroadcastInfoData: isLaunched = ", isLaunched);
    }
}
