/*
 * Holds a broadcast id captured at construction and, when invoked, formats it after the
 * checkEbUserResponse broadcastId label.
 */
package com.jalletia.one.view.activity;

import kotlin.jvm.functions.Function0;
import strings.LongLogFormatter;

public final class BroadcastIdLogSupplier implements Function0 {
    public final long broadcastId;

    /**
     * A primitive long is copied here, so the message shows the id as it was at construction.
     */
    public BroadcastIdLogSupplier(long broadcastId) {
        this.broadcastId = broadcastId;
    }

    @Override
    public final Object invoke() {
        int i = MainActivity.DEFAULT_STATE;
        return LongLogFormatter.format(this.broadcastId, "checkEbUserResponse: broadcastId = ");
    }
}
