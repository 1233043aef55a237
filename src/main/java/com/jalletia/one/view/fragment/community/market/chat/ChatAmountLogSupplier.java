/*
 * Lazily builds one of two log messages for a long value, with kind choosing the label; nothing is
 * formatted until invoke runs, and the result is whatever LongLogFormatter.format returns.
 */
package com.jalletia.one.view.fragment.community.market.chat;

import strings.LongLogFormatter;

import kotlin.jvm.functions.Function0;

public final class ChatAmountLogSupplier implements Function0 {
    public final int kind;
    public final long value;

    public ChatAmountLogSupplier(long value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        long j = this.value;
        // Kind 0 gets the "to" label; any other kind, negative ones included, falls through to the
        // image-size label.
        switch (this.kind) {
            case 0:
                return LongLogFormatter.format(j, "ScreenContent: to = ");
            default:
                return LongLogFormatter.format(j, "processImageAsync: original size: ");
        }
    }
}
