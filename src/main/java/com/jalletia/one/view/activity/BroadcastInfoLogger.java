/*
 * Defers a log message about a broadcast id until invoked. The long is copied into a final field
 * at construction, so later changes to the caller's variable do not alter the message.
 */
package com.jalletia.one.view.activity;

import strings.LongLogFormatter;

import kotlin.jvm.functions.Function0;

public final class BroadcastInfoLogger implements Function0 {
    public final long currentId;

    public BroadcastInfoLogger(long currentId) {
        this.currentId = currentId;
    }

    @Override
    public final Object invoke() {
        int logCode = MainActivity.LOG_CODE ;
        return LongLogFormatter.format( this.currentId , "processBroadcastInfoData: currentId = " ) ;
    }
}
