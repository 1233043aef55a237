/*
 * Keeps an update type number and returns it formatted by IntLogFormatter after the start-update
 * prefix. The number is passed before the prefix.
 */
package com.jalletia.one.view.activity;

import strings.IntLogFormatter;

import kotlin.jvm.functions.Function0;

public final class StartUpdateLogMessage implements Function0 {
    public final int updateType;

    public StartUpdateLogMessage(int updateType) {
        this.updateType = updateType;
    }

    @Override
    public final Object invoke() {
        int i = SplashActivity.REQUEST_CODE_NONE;
        return IntLogFormatter.format(this.updateType, "startUpdate: updateType = ");
    }
}
