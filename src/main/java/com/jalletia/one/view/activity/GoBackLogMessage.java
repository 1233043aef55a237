/*
 * Returns a fixed string: caseId 0 gives the back-navigation popped text, and any other id,
 * including negative ones, gives the failed-to-send marker.
 */
package com.jalletia.one.view.activity;

import kotlin.jvm.functions.Function0;

public final class GoBackLogMessage implements Function0 {
    public final int caseId;

    public GoBackLogMessage(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke() {
        String str;
        switch (this.caseId) {
            case 0:
                int i = MainActivity.LOG_ID;
                str = "goBack: popped";
                break;
            default:
                str = ">>>>>HID log - failed to send log";
                break;
        }
        return str;
    }
}
