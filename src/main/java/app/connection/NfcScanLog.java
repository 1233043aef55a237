package app.connection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Supplies the NFC scan log message (kind 0), or {@link Unit} for any other kind.
 */
public final class NfcScanLog implements Function0 {

    public final int kind;

    public NfcScanLog(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 returns text; kind 1 and every other value return Unit.
        switch (kind) {
            case 0:
                return "tryScanning: Starting NFC scan...";
            case 1:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
