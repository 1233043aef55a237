/*
 * Supplies a value by kind when invoked: kind 0 and the default give fixed log text, while kind 1
 * gives Kotlin's Unit.
 */
package com.jalletia.one.view.activity;

import kotlin.Unit;

public final class ConnectionMessageSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public ConnectionMessageSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Object rather than String because kind 1 returns Unit.INSTANCE; any kind other than 0 or
        // 1 returns the default message.
        Object str;
        switch(this.kind) {
            case 0:
                int i = BaseActivity.actionBarHeight;
                str = "showConnectionErrorAlert: Snackbar is already shown on screen.";
                break;
            case 1:
                str = Unit.INSTANCE;
                break;
            default:
                str = "enrollBiometrics: intentAction = android.settings.FINGERPRINT_ENROLL";
                break;
        }
        return str;
    }
}
