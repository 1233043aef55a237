/*
 * Returns the message that an online QR code refresh is already running for kind 1, and Unit for
 * kind 0 and for every other kind.
 */
package app.qrcode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshStatusSupplier implements Function0 {
    public final int kind;

    public RefreshStatusSupplier(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return "refreshOnlineQrCode: Already refreshing...";
            default:
                return Unit.INSTANCE;
        }
    }
}
