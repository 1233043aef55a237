/*
 * Always returns the fixed updateListener message for the other case, and holds no state.
 */
package com.jalletia.one.view.activity;

import kotlin.jvm.functions.Function0;

public final class UpdateListenerLog implements Function0 {

    @Override
    public final Object invoke() {
        int _requestCode = SplashActivity.REQUEST_CODE_NONE;
        return "updateListener: other";
    }
}
