/*
 * Kotlin no-argument function that returns one of two fixed log messages by kind.
 */
package com.jalletia.one.view.activity;

import kotlin.jvm.functions.Function0;

public final class GuestModeLogSupplier implements Function0<Object> {
    public final int kind;

    public GuestModeLogSupplier(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 gives the guest-mode message; every other value gives the placeholder message.
        switch (this.kind) {
            case 0: {
                int actionBarHeight = BaseActivity.actionBarHeight;
                return "fetchAccountList: Guest mode.  Skipping...";
            }
            default:
                return "getUpdatedProfileInfo: hiding placeholder...";
        }
    }
}
