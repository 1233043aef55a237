/*
 * Picks a fixed result by kind: Unit for 0, the tenant-processing message for 1, and the QR
 * encoding failure message for every other kind, including negatives.
 */
package app.tenant.log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TenantVerifyLogLambda implements Function0 {
    public final int kind;

    public TenantVerifyLogLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return "verifyTenant: Processing...";
            default:
                return "updateQrCode: Failed to encode QR code.";
        }
    }
}
