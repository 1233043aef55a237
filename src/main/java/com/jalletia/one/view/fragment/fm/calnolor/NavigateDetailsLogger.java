/*
 * Returns a fixed log message by kind: 0 for navigating to the details screen, 1 for configuring
 * MobileAccessLogManager, and Unit for any other kind, so the result is not always a String.
 */
package com.jalletia.one.view.fragment.fm.calnolor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import io.github.oshai.kotlinlogging.KLogger;

public final class NavigateDetailsLogger implements Function0 {
    public final int kind;

    public NavigateDetailsLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "OnlinePaymentScreen: Navigating to details screen...";
            case 1:
                return "configuring MobileAccessLogManager...";
            default:
                return Unit.INSTANCE;
        }
    }
}
