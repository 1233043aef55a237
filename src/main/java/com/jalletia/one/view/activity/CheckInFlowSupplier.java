/*
 * Returns the check-in flow completion message for kind 2 and any higher kind, and Unit for kinds
 * 0 and 1.
 */
package com.jalletia.one.view.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CheckInFlowSupplier implements Function0 {
    public final int kind;

    public CheckInFlowSupplier(int kind) {
    	this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Negative kinds also fall to the default and return the message text.
        switch (this.kind) {
            case 0:
                int i = SplashActivity.REQUEST_CODE_NONE;
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                return "setupCheckInButton: Flow completed.";
        }
    }
}
