/*
 * Returns Unit for kind 0, the authentication refresh message for kind 1, and the
 * fetchInitializationData success marker for kind 2 and every other value.
 */
package com.jalletia.one.view.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VerifyTenantMessageSupplier implements Function0 {
    public final int kind;

    public VerifyTenantMessageSupplier(int kind) {
    	this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Negative kinds also land in the default and get the success marker text.
        switch (this.kind) {
            case 0:
                int i = SplashActivity.REQUEST_CODE_NONE;
                return Unit.INSTANCE;
            case 1:
                return "verifyTenant: Refreshing authentication info...";
            default:
                return "fetchInitializationData:onSuccess:";
        }
    }
}
