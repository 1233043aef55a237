/*
 * Keeps the login flag given at construction and, on invoke, appends it to a fixed login prefix
 * through StringUtils.appendBool.
 */
package com.jalletia.one.view.activity;

import app.ble.ui.StringUtils;

import kotlin.jvm.functions.Function0;

public final class LoggedInFlagLogMessage implements Function0 {
    public final boolean loggedIn;

    public LoggedInFlagLogMessage(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    @Override
    public final Object invoke() {
        int i = SplashActivity.REQUEST_CODE_NONE;
        return StringUtils.appendBool("login: isLoggedIn = ", this.loggedIn);
    }
}
