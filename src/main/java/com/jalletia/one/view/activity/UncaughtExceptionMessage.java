/*
 * Maps caseId to a result: 0 gives the alert-message text, and 1 through 3 give Unit. Any other
 * id, such as 4 or -1, gives the refresh text. Callers that need a String must not pass ids 1 to
 * 3.
 */
package com.jalletia.one.view.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UncaughtExceptionMessage implements Function0 {
    public final int caseId;

    public UncaughtExceptionMessage(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke() {
        Object result;
        int i;
        switch (this.caseId) {
            case 0:
                result = "showUncaughtExceptionMessage: Showing alert message...";
                i = BaseActivity.actionBarHeight;
                break;
            case 1:
                result = Unit.INSTANCE;
                break;
            case 2:
                result = Unit.INSTANCE;
                break;
            case 3:
                result = Unit.INSTANCE;
                break;
            default:
                result = "refreshData: Refreshing...";
                break;
        }
        return result;
    }
}
