package com.jalletia.one.view.activity;

import kotlin.jvm.functions.Function0;

/** Log text of an error met by the splash screen (SplashErrorHandler2); kind 0 is the only kind its callers pass. */
public final class SplashErrorMessage implements Function0 {
    public final int kind;
    public final Throwable error;

    public SplashErrorMessage(int kind, Throwable error) {
        this.kind = kind;
        this.error = error;
    }

    @Override
    public final Object invoke() {
        return "splash: error = " + this.error;
    }
}
