/*
 * Returns a fixed value picked by kind. Kind 0 returns Unit as a no-op, kinds 1 and 2 return fixed
 * log messages, and every other kind, negatives included, returns the subscribeToRtdb message.
 */
package activities;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LogMessageFunction0 implements Function0 {
    public final int kind;

    public LogMessageFunction0(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return "registerBarcodeScanner: Verifying tenant...";
            case 2:
                return "setCurrentAccount: Account switched in backend.  Re-initializing...";
            default:
                return "subscribeToRtdb: Opening...";
        }
    }
}
