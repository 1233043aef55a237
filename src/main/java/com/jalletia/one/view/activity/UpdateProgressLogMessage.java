/*
 * Keeps a progress value and returns it formatted by IntLogFormatter after the progress prefix.
 * There is no range check, so values outside 0 to 100 are passed through as they are.
 */
package com.jalletia.one.view.activity;

import strings.IntLogFormatter;

import kotlin.jvm.functions.Function0;

public final class UpdateProgressLogMessage implements Function0 {
    public final int percent;

    public UpdateProgressLogMessage(int percent) {
        this.percent = percent;
    }

    @Override
    public final Object invoke() {
        int i = SplashActivity.REQUEST_CODE_NONE;
        return IntLogFormatter.format(this.percent, "handleUpdateProgress: percent = ");
    }
}
