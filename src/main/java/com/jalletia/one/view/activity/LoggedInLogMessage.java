/*
 * Picks a prefix by caseId: 0 for the next-screen login check and any other id for the
 * popped-fragment refresh flag. The stored boolean is then appended through
 * StringUtils.appendBool, so both cases share one formatting step.
 */
package com.jalletia.one.view.activity;

import app.ble.ui.StringUtils;

import kotlin.jvm.functions.Function0;

public final class LoggedInLogMessage implements Function0 {
    public final boolean flag;
    public final int caseId;

    public LoggedInLogMessage(boolean flag, int caseId) {
        this.caseId = caseId;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        String prefix;
        switch (this.caseId) {
            case 0:
                int i = SplashActivity.REQUEST_CODE_NONE;
                prefix = "showNextScreen: isLoggedIn = ";
                break;
            default:
                prefix = "onResumeFromPoppedFragment: refreshList = ";
                break;
        }
        return StringUtils.appendBool(prefix, this.flag);
    }
}
