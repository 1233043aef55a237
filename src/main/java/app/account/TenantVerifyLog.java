/*
 * Returns one of two fixed tenant or QR-pass log strings, chosen by kind.
 */
package app.account;

import kotlin.jvm.functions.Function0;

public final class TenantVerifyLog implements Function0 {

    public final int kind;

    public TenantVerifyLog(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Every kind other than 0 yields the QR pass message.
        if (kind == 0) {
            return "verifyTenant: Verifying tenant...";
        }

        return "updateQrPass: QR pass not assigned for user.";
    }
}
