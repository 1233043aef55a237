/*
 * Stores the current progress as an int and, when invoked, passes it with a progress label to
 * IntLogFormatter.format, returning that result.
 */
package com.jalletia.one.view.activity;

import strings.IntLogFormatter;

import kotlin.jvm.functions.Function0;

public final class UpdateProgressLog implements Function0 {
    public final int current;

    public UpdateProgressLog(int current) {
        this.current = current;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = SplashActivity.REQUEST_CODE_NONE;
        return IntLogFormatter.format(this.current, "handleUpdateProgress: current = ");
    }
}
