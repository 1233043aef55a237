/*
 * Holds one boolean and, when invoked, returns the checkBleOrNfcStateInternal NFC permission
 * message with the flag appended by StringUtils.appendBool.
 */
package com.jalletia.one.view.activity;

import app.ble.ui.StringUtils;
import kotlin.jvm.functions.Function0;

public final class BleNfcPermissionLog implements Function0 {
    public final boolean hasNfcPermission;

    public BleNfcPermissionLog(boolean hasNfcPermission) {
        this.hasNfcPermission = hasNfcPermission;
    }

    @Override
    public final Object invoke() {
        int _requestCode = MainActivity.REQUEST_CODE_NONE;
        return StringUtils.appendBool("checkBleOrNfcStateInternal: hasNfcPermission = ", hasNfcPermission);
    }
}
