/*
 * Returns one of two fixed log messages by kind: kind 0 gives the biometric or keyguard
 * cancellation line, and any other kind gives the renewal navigation line.
 */
package com.jalletia.one.view.activity;

import kotlin.jvm.functions.Function0;

public final class BiometricCancelLog implements Function0 {
    public final int kind;

    public BiometricCancelLog(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                int _requestCode = SplashActivity.REQUEST_CODE_NONE;
                return "login: biometric/keyguard prompt cancelled";
        }
        return "createApplicationRenewal: Navigating to details screen...";
    }
}
