/*
 * Returns Unit for kind 0 and the tenant verification success message for any other kind, so one
 * class serves both uses.
 */
package app.notifications.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TenantVerifySuccessLambda implements Function0 {
    public final int kind;

    public TenantVerifySuccessLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return "verifyTenant: Success!";
        }
    }
}
