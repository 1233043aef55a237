/*
 * Returns a fixed value chosen by kind: Unit for 0, a compression warning message for 1, and a QR
 * refresh message for any other kind, including negative ones.
 */
package app.compose;

import app.util.PrefsCache;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import rx.EventChannel;

public final class ConstantMessageSupplier implements Function0 {
    public final int kind;

    public ConstantMessageSupplier(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                // Kind 1 reads the logger from PrefsCache before returning its message, so
                // PrefsCache.INSTANCE must be usable when this supplier runs.
                EventChannel eventChannel = PrefsCache.INSTANCE.getLogger();
                return "mev: Compression is not turned on.  Switch in on first by calling: SharedPreferencesExtensions.compressionOn = true";
            default:
                return "getVelteMexCode: Refreshing QR code...";
        }
    }
}
