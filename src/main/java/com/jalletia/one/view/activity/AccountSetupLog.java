/*
 * Builds a log message only when invoked: kind 0 formats value as an InitializationResponse for
 * setAccount, and any other kind formats it as a String for firstRunTime.
 */
package com.jalletia.one.view.activity;

import com.jalletia.one.config.model.InitializationResponse;

import kotlin.jvm.functions.Function0;

public final class AccountSetupLog implements Function0 {
    public final int kind;
    public final Object value;

    public AccountSetupLog(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        Object _value = value;
        int _kind = kind;
        switch (_kind) {
            case 0:
                int _requestCode = BaseActivity.actionBarHeight;
                return "setAccount: initializationData = " + (InitializationResponse) _value;
        }
        // Every non-zero kind lands here, so value must then be a String or null, or the cast
        // throws ClassCastException.
        return "firstRunTime: " + ((String) _value);
    }
}
