/*
 * Returns the enableBluetoothRequestLauncher log line with the stored enabled flag appended by
 * StringUtils.appendBool, built only when invoke is called.
 */
package com.jalletia.one.view.activity;

import app.ble.ui.StringUtils;
import kotlin.jvm.functions.Function0;

public final class BluetoothEnableLog implements Function0 {
    public final boolean enabled;

    public BluetoothEnableLog(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        int _requestCode = MainActivity.REQUEST_CODE_NONE;
        return StringUtils.appendBool("enableBluetoothRequestLauncher: enabled = ", enabled);
    }
}
