/*
 * Supplies a fixed log message chosen by an integer kind, as a Kotlin no-argument function, so no
 * text is picked until invoke is called.
 */
package com.jalletia.one.view.activity;

public final class AuthMessageSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public AuthMessageSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        String str;
        // Kinds 0 and 1 each pick their own message; any other value, negatives included, falls to
        // the default message, so the result is never null.
        switch(this.kind) {
            case 0:
                int i = MainActivity.REQUEST_CODE_NONE;
                str = "authenticateToFirebase: Failed to get ID token!";
                break;
            case 1:
                str = "Not showing inside fragment or not able to cast parent as MobileAccessActivationCallback";
                break;
            default:
                str = "getQrCode: Waiting for online QR code...";
                break;
        }
        return str;
    }
}
