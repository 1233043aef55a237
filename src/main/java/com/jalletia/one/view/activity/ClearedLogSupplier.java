/*
 * Chooses one of four fixed messages by kind: cleared shared preferences, visitor setup notice,
 * offline QR failure, and the OTP timer start for kind 3 or any unmatched kind.
 */
package com.jalletia.one.view.activity;

import kotlin.jvm.functions.Function0;

public final class ClearedLogSupplier implements Function0 {
    public final int kind;

    public ClearedLogSupplier(int kind) {
    	this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Every branch returns a String, unlike several suppliers here that can return Unit.
        switch (this.kind) {
            case 0:
                return "clearAppData: SharedPreferences cleared.";
            case 1:
                return ">>>>HID TYPE_VISITOR calling backend to inform of seosid setup is done";
            case 2:
                return "getVelteMexCode: Failed to get offline QR code.";
            default:
                return "startOtpTimer: Flow started.";
        }
    }
}
