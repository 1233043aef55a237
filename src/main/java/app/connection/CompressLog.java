package app.connection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.util.PrefsCache;

import rx.EventChannel;

/**
 * Supplies the compression log message (kind 1), or {@link Unit} for any other kind.
 */
public final class CompressLog implements Function0 {

    public final int kind;

    public CompressLog(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Only kind 1 returns text; kind 0 and any other value return Unit, so the result is not
        // always a String.
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                // The logger is read but not used.
                EventChannel logger = PrefsCache.INSTANCE.getLogger();
                return "compress:";
            default:
                return Unit.INSTANCE;
        }
    }
}
