/*
 * Returns one of two fixed strings: case 0 gives the Bluetooth permission request notice, and any
 * other caseId gives the endpoint update marker.
 */
package com.jalletia.one.view.activity;

import kotlin.jvm.functions.Function0;

public final class BleStateLogMessage implements Function0 {
    public final int caseId;

    public BleStateLogMessage(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                int i = MainActivity.LOG_ID;
                return "checkBleOrNfcState: (>= 31) Requesting for BT permission...";
            default:
                return ">>>>HID .updateEndPointSeos()";
        }
    }
}
