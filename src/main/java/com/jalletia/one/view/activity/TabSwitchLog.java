/*
 * Maps six variants to fixed messages or Unit: variants 0, 3, 4 and the default return text, while
 * 1 and 2 return Unit.
 */
package com.jalletia.one.view.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TabSwitchLog implements Function0 {
    public final int variant;

    public TabSwitchLog(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return "swapFragment: selecting tab";
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return "Crypto-based authentication not supported.";
            case 4:
                return "refreshOnlineQrCode: No offline QR code available while refreshing.";
            default:
                // Any number outside 0 to 4, negatives included, lands here and returns the
                // booking setup message.
                return ">>>>BOOKING setupUI";
        }
    }
}
