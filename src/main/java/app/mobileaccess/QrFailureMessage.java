/*
 * Returns a constant failure text about the offline QR code each time it is invoked.
 */
package app.mobileaccess;

import kotlin.jvm.functions.Function0;

public final class QrFailureMessage implements Function0 {
    @Override
    public final Object invoke() {
        return "getQrCode: Failed to get offline QR code.";
    }
}
