/*
 * Returns one of three fixed log messages by kind: kinds 0 and 1 have their own text, and every
 * other kind, negative included, gets the start-date message.
 */
package app.inject;

import kotlin.jvm.functions.Function0;

public final class LogMessageSupplier implements Function0 {
    // Selects the message returned by invoke().
    public final int kind;

    public LogMessageSupplier(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "setupBiometrics: user cancelled";
            case 1:
                return ">>>QRCode -offline 100";
            default:
                return "setupStartDate: clicked";
        }
    }
}
