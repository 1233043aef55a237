/*
 * Holds a long difference and, when invoked, passes it with a flexible-update label to
 * LongLogFormatter.format, returning that result.
 */
package com.jalletia.one.view.activity;

import strings.LongLogFormatter;

import kotlin.jvm.functions.Function0;

public final class FlexibleUpdateDifferenceLog implements Function0 {
    public final long difference;

    public FlexibleUpdateDifferenceLog(long difference) {
        // The value is captured at construction, so later changes at the call site do not alter
        // the message.
        this.difference = difference;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = SplashActivity.REQUEST_CODE_NONE;
        return LongLogFormatter.format(this.difference, "handleFlexibleUpdate:         difference = ");
    }
}
