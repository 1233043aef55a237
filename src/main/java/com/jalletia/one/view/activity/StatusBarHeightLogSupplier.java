/*
 * Builds a log line for a stored status bar height lazily, formatting the number with a fixed
 * prefix.
 */
package com.jalletia.one.view.activity;

import strings.IntLogFormatter;

import kotlin.jvm.functions.Function0;

public final class StatusBarHeightLogSupplier implements Function0<Object> {
    public final int value;

    public StatusBarHeightLogSupplier(int value) {
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int height = this.value;
        // Number first, prefix second, as IntLogFormatter expects.
        return IntLogFormatter.format(height, "_statusBarHeight: value = ");
    }
}
