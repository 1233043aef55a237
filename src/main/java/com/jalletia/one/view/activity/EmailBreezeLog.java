/*
 * Formats one string into a log message built when invoked. Kind 0 reports a failed email send to
 * that address, and any other kind reports a successful fetchBreezeUrl for it.
 */
package com.jalletia.one.view.activity;

import kotlin.jvm.functions.Function0;

public final class EmailBreezeLog implements Function0 {
    public final int kind;
    public final String value;

    public EmailBreezeLog (String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        String _value = value;
        int _kind = kind;
        switch (_kind) {
            case 0:
                int _requestCode = BaseActivity.actionBarHeight;
                return "newEmail: Failed to send email to '" + _value + "'.";

            default:
                return "fetchBreezeUrl[" + _value + "]: Success.";
        }

    }
}
