/*
 * Formats, on invoke, a log line for a failed identifier held as a long, handing LongLogFormatter
 * the value first and the label second.
 */
package com.jalletia.one.view.activity;

import strings.LongLogFormatter;

public final class FailedIdLogger implements kotlin.jvm.functions.Function0 {
    public final long failedId;

    public FailedIdLogger(long failedId) {
        this.failedId = failedId;
    }

    @Override
    public final Object invoke() {
        int i = MainActivity.REQUEST_CODE_NONE;
        return LongLogFormatter.format(this.failedId, "processBroadcastInfoData: failedId = ");
    }
}
