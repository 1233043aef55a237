/*
 * Returns Unit for kind 0, a busy-marker log line for kind 1, and a fixed QR code trace line for
 * kind 2 or any other value.
 */
package app.flow.lazy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BusyLogMessage implements Function0 {
    public final int kind;

    public BusyLogMessage(int value) {
        kind = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return "onBusy: ============================";
            case 2:
            default:
                return ">>>QRCode -VelteMexCode 4";
        }
    }
}
