package com.jalletia.one.view.activity;

import kotlin.jvm.functions.Function0;

/** Log text of the splash screen (InfoFooterInitializer); kind 0 is the only kind its callers pass. */
public final class SplashLogMessage implements Function0 {
    public final int kind;

    public SplashLogMessage(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return "splash";
    }
}
