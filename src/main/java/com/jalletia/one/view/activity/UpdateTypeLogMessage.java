/*
 * Keeps an update type number and returns it formatted by IntLogFormatter after the pending-update
 * prefix. The number is passed before the prefix.
 */
package com.jalletia.one.view.activity;

import strings.IntLogFormatter;

import kotlin.jvm.functions.Function0;

public final class UpdateTypeLogMessage implements Function0 {
    public final int updateType;

    public UpdateTypeLogMessage(int updateType) {
        this.updateType = updateType;
    }

    @Override
    public final Object invoke() {
        int i = SplashActivity.REQUEST_CODE_NONE;
        return IntLogFormatter.format(this.updateType, "checkPendingUpdate: updateType = ");
    }
}
