/*
 * Kotlin no-argument function that returns one of two fixed log messages, or Unit.INSTANCE, by a
 * kind fixed at construction.
 */
package com.jalletia.one.view.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SplashLogSupplier implements Function0<Object> {
    public final int kind;

    public SplashLogSupplier(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 1 gives Unit; kind 2 and any other value give the QR text.
        switch (this.kind) {
            case 0: {
                int requestCode = SplashActivity.REQUEST_CODE_NONE;
                return "onStart: Failed to check for updates.";
            }
            case 1:
                return Unit.INSTANCE;
            default:
                return ">>>QRCode updated QR";
        }
    }
}
