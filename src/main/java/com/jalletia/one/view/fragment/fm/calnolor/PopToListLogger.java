/*
 * Returns the pop-to-list log message for kind 0 and Unit for any other kind, so callers must not
 * assume a String result.
 */
package com.jalletia.one.view.fragment.fm.calnolor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PopToListLogger implements Function0 {
    public final int kind;

    public PopToListLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "OnlinePaymentScreen: Popping to list screen...";
            default:
                return Unit.INSTANCE;
        }
    }
}
