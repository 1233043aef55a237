package app.ui.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Lazy log supplier whose invoke result is not always a String, so callers must handle a plain
 * Object.
 */
public final class QrSetupLog implements Function0 {
    public final int code;
    public QrSetupLog(int code) { this.code = code; }

    // Code 0 yields Unit; any other code yields the skip message.
    @Override
    public final Object invoke() {
        switch (code) {
            case 0:
                return Unit.INSTANCE;
            default:
                return "setupQr: Shopper.  Skipping...";
        }
    }
}
