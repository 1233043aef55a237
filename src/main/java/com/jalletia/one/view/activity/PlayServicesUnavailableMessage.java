/*
 * Returns a fixed notice that the platform services needed for the pending-update check are not
 * available.
 */
package com.jalletia.one.view.activity;

import kotlin.jvm.functions.Function0;

public final class PlayServicesUnavailableMessage implements Function0 {
    @Override
    public final Object invoke() {
        int i = SplashActivity.REQUEST_CODE_NONE;
        return "checkPendingUpdate: Google Play Services not available.";
    }
}
