/*
 * Returns one of two fixed messages: kind 0 gives the security-settings failure text and any other
 * kind the virtual namecard setup text.
 */
package app.inject;

import kotlin.jvm.functions.Function0;

public final class QrSetupLogSupplier implements Function0 {
    // Selects the message returned by invoke().
    public final int kind;

    public QrSetupLogSupplier(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "Failed to launch security settings screen.";
            default:
                return "setupQr: No QR pass.  Setting up virtual namecard...";
        }
    }
}
