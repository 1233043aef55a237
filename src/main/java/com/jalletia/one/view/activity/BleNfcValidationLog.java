/*
 * Returns a log message for one boolean, built when invoked. Kind 0 reports it as nfcOn for
 * checkBleOrNfcStateInternal. Any other kind reports the same flag as validEndTime for
 * validateInputs.
 */
package com.jalletia.one.view.activity;

import app.ble.ui.StringUtils;
import kotlin.jvm.functions.Function0;

public final class BleNfcValidationLog implements Function0 {
    public final int kind;
    public final boolean nfcOn;

    public BleNfcValidationLog(boolean nfcOn, int kind) {
        this.kind = kind;
        this.nfcOn = nfcOn;
    }

    @Override
    public final Object invoke() {
        int _kind = kind;
        boolean _nfcOn = nfcOn;
        switch (_kind) {
            case 0:
                int _requestCode = MainActivity.REQUEST_CODE_NONE;
                return StringUtils.appendBool("checkBleOrNfcStateInternal: nfcOn = ", _nfcOn);
        }
        return StringUtils.appendBool("validateInputs: validEndTime = ",  _nfcOn);
    }
}
