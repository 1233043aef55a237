/*
 * Returns the mobile access log processing message for kind 0 and Unit for kind 1 and every other
 * kind.
 */
package com.jalletia.one.view.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnStartLogSupplier implements Function0 {
    public final int kind;

    public OnStartLogSupplier(int kind) {
    	this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Only text: this supplier does not call processMobileAccessLog itself.
                return "onStart: calling MobileAccessLogManager.instance.processMobileAccessLog()";
            case 1:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
