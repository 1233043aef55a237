/*
 * Returns one of two fixed log strings chosen by kind. Kind 0 gives the renewal pop message, and
 * every other value, negatives included, gives the second message.
 */
package com.jalletia.one.view.fragment.fm.calnolor;

import kotlin.jvm.functions.Function0;

public final class LogMessageSupplier implements Function0<Object> {
    public final int kind;

    public LogMessageSupplier(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "createApplicationRenewal: Popping to list screen...";
            default:
                return ">>>QRCode -offline 2";
        }
    }
}
