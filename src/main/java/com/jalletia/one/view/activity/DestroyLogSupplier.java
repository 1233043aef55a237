/*
 * Gives the update-listener unregister message for kind 0, the status-bar hiding message for kind
 * 1, and Unit for every other kind.
 */
package com.jalletia.one.view.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DestroyLogSupplier implements Function0 {
    public final int kind;

    public DestroyLogSupplier(int kind) {
    	this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int i = SplashActivity.REQUEST_CODE_NONE;
                return "onDestroy: unregistering update listener";
            case 1:
                return "updateStatusBar: Hiding status bar...";
            // Kind 2 and the default both return Unit, so a caller that needs text must pass 0 or
            // 1.
            case 2:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
