/*
 * Defers formatting the stored from value with its label until invoke is called, then returns
 * whatever LongLogFormatter.format produces.
 */
package com.jalletia.one.view.fragment.community.market.chat;

import strings.LongLogFormatter;

import kotlin.jvm.functions.Function0;

public final class ChatFromLogSupplier implements Function0 {
    public final long from;

    public ChatFromLogSupplier(long from) {
        this.from = from;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return LongLogFormatter.format(this.from, "ScreenContent: from = ");
    }
}
