/*
 * Returns Unit for kinds 0 and 2 and one fixed message for kind 1. Every other kind gets a second
 * fixed message, so 3, -1 and 99 all give the same text.
 */
package app.calnolor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LogOrNoopThunk implements Function0 {
    public final int kind;

    public LogOrNoopThunk(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return "saveVelteMexData: Failed to encrypt QR code.";
            case 2:
                return Unit.INSTANCE;
            default:
                return "promptBiometricLogin: alert dialog closed";
        }
    }
}
