/*
 * Returns the checkBleOrNfcStateInternal message with the stored nfcSupported flag appended
 * through StringUtils.appendBool, built only when invoked.
 */
package com.jalletia.one.view.activity;

import app.ble.ui.StringUtils;
import kotlin.jvm.functions.Function0;

public final class NfcStateLog implements Function0 {
    public final boolean nfcSupported;

    public NfcStateLog(boolean nfcSupported) {
        this.nfcSupported = nfcSupported;
    }

    @Override
    public final Object invoke() {
        int _requestCode = MainActivity.REQUEST_CODE_NONE;
        return StringUtils.appendBool("checkBleOrNfcStateInternal: nfcSupported = ", nfcSupported);
    }
}
