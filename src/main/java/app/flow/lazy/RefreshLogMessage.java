/*
 * Returns Kotlin's Unit for kind 0, and a fixed QR refresh trace line for kind 1 or any other
 * value.
 */
package app.flow.lazy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshLogMessage implements Function0 {
    public final int kind;

    public RefreshLogMessage(int value) {
        kind = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
            default:
                return ">>>QRCode -refreshOnlineQrCode 3";
        }
    }
}
