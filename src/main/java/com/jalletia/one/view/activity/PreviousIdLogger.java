/*
 * Formats, when invoked, a log line for a previous identifier kept as a long, passing the value
 * and its label to LongLogFormatter.
 */
package com.jalletia.one.view.activity;

import strings.LongLogFormatter;

public final class PreviousIdLogger implements kotlin.jvm.functions.Function0 {
    public final long previousId;

    public PreviousIdLogger(long previousId) {
        this.previousId = previousId;
    }

    @Override
    public final Object invoke() {
        int i = MainActivity.REQUEST_CODE_NONE;
        return LongLogFormatter.format(this.previousId, "processBroadcastInfoData: previousId = ");
    }
}
