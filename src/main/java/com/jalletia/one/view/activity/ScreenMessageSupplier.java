/*
 * Returns one of two fixed log messages picked by kind; the text is produced only when invoke is
 * called.
 */
package com.jalletia.one.view.activity;

public final class ScreenMessageSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public ScreenMessageSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        String str;
        // Kind 0 selects the main screen message; every other value selects the QR message.
        switch(this.kind) {
            case 0:
                int i = SplashActivity.REQUEST_CODE_NONE;
                str = "showNextScreen: Going to main screen...";
                break;
            default:
                str = "updateQrPass: Not updating QR image...";
                break;
        }
        return str;
    }
}
