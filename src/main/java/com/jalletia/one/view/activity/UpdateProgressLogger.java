/*
 * Captures an update's maximum progress value at construction and formats it into a log message
 * only when invoked.
 */
package com.jalletia.one.view.activity;

import strings.IntLogFormatter;

import kotlin.jvm.functions.Function0;

public final class UpdateProgressLogger implements Function0 {
    public final int max;

    public UpdateProgressLogger(int max) {
        this.max = max;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = SplashActivity.REQUEST_CODE_NONE;

        return IntLogFormatter.format ( this.max, "handleUpdateProgress: max = " ) ;
    }
}
