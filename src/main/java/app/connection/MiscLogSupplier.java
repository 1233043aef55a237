package app.connection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.util.PrefsCache;

import rx.EventChannel;

/**
 * Supplies a log message, or {@link Unit}, selected by {@code kind}.
 */
public final class MiscLogSupplier implements Function0 {

    public final int kind;

    public MiscLogSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Only kinds 2 and 3 return text; 0, 1 and any other value return Unit, so callers cannot
        // assume a String.
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                // The logger is read but not used.
                EventChannel logger = PrefsCache.INSTANCE.getLogger();
                return "decompress:";
            case 3:
                return ">>>QRCode -refreshOnlineQrCode 1";
            default:
                return Unit.INSTANCE;
        }
    }
}
