/*
 * Stores an update status code and, when invoked, passes it with a listener label to
 * IntLogFormatter.format. The code itself is not interpreted here.
 */
package com.jalletia.one.view.activity;

import strings.IntLogFormatter;

import kotlin.jvm.functions.Function0;

public final class UpdateStatusLog implements Function0 {
    public final int status;

    public UpdateStatusLog(int status) {
        this.status = status;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = SplashActivity.REQUEST_CODE_NONE;
        return IntLogFormatter.format(this.status, "updateListener: status = ");
    }
}
