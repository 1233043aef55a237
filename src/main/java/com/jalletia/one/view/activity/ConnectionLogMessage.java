/*
 * Maps caseId to a fixed result: 0 gives the key-not-set-up text, 1 gives the unknown-transport
 * not-connected text, and any other id gives Unit. Only ids 0 and 1 produce a String.
 */
package com.jalletia.one.view.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConnectionLogMessage implements Function0 {
    public final int caseId;

    public ConnectionLogMessage(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke() {
        Object str;
        switch (this.caseId) {
            case 0:
                int i = MainActivity.LOG_ID;
                str = "checkBleOrNfcStateInternal: key not set up";
                break;
            case 1:
                str = "isConnected: Not connected.  Unknown transport.";
                break;
            default:
                str = Unit.INSTANCE;
                break;
        }
        return str;
    }
}
