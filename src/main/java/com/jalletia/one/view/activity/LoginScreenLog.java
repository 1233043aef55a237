/*
 * Returns one fixed message announcing navigation to the login screen. It has no fields and no
 * variants.
 */
package com.jalletia.one.view.activity;

import kotlin.jvm.functions.Function0;

public final class LoginScreenLog implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = SplashActivity.REQUEST_CODE_NONE;
        return "showNextScreen: Going to login screen...";
    }
}
