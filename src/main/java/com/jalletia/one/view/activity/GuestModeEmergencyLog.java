/*
 * Returns one fixed message saying that the emergency broadcast subscription is skipped in guest
 * mode. The class holds no state.
 */
package com.jalletia.one.view.activity;

import kotlin.jvm.functions.Function0;

public final class GuestModeEmergencyLog implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = MainActivity.stable;
        return "subscribeToEmergencyBroadcastRtdb: Guest mode.  Skipping...";
    }
}
