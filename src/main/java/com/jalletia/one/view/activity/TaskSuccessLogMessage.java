/*
 * Keeps whether the update-check task succeeded and returns that boolean appended to a fixed
 * prefix through StringUtils.appendBool.
 */
package com.jalletia.one.view.activity;

import app.ble.ui.StringUtils;

import kotlin.jvm.functions.Function0;

public final class TaskSuccessLogMessage implements Function0 {
    public final boolean successful;

    public TaskSuccessLogMessage(boolean successful) {
        this.successful = successful;
    }

    @Override
    public final Object invoke() {
        int i = SplashActivity.REQUEST_CODE_NONE;
        return StringUtils.appendBool("checkPendingUpdate: task.isSuccessful = ", this.successful);
    }
}
