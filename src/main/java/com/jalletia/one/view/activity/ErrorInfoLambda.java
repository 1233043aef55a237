/*
 * Stateless supplier whose invoke always returns the fixed update-failed message.
 */
package com.jalletia.one.view.activity;

import kotlin.jvm.functions.Function0;

public final class ErrorInfoLambda implements Function0 {
    @Override
    public final Object invoke() {
        int i = SplashActivity.REQUEST_CODE_NONE;
        return "startUpdate: update failed";
    }
}
