/*
 * Returns one of four fixed log messages for kinds 0 to 3: cache cleared, the walk-in backend
 * call, waiting for an offline QR code, and the end of the OTP timer flow. Any other kind gives
 * Unit.
 */
package com.jalletia.one.view.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadingEvent implements Function0 { // kind selects the log message that is returned
    public final int kind;

    public LoadingEvent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return "clearAppData: Cache cleared.";
            case 1:
                return ">>>>HID TYPE_WALK_IN calling backend to inform of seosid setup is done";
            case 2:
                return "getQrCode: Waiting for offline QR code...";
            case 3:
                return "startOtpTimer: Flow completed.";
            default:
                return Unit.INSTANCE;
        }
    }
}
