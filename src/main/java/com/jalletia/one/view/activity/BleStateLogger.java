/*
 * Produces, when invoked, a log line reporting whether Bluetooth LE was on, using the flag
 * captured at construction.
 */
package com.jalletia.one.view.activity;

import app.ble.ui.StringUtils;

public final class BleStateLogger implements kotlin.jvm.functions.Function0 {
    public final boolean bleOn;

    public BleStateLogger(boolean bleOn) {
        this.bleOn = bleOn;
    }

    @Override
    public final Object invoke() {
        int i = MainActivity.REQUEST_CODE_NONE;
        return StringUtils.appendBool("checkBleOrNfcStateInternal: bleOn = ", this.bleOn);
    }
}
