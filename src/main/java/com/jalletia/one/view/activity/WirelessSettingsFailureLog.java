/*
 * Returns one fixed message saying that the wireless settings screen could not be launched. The
 * class holds no state.
 */
package com.jalletia.one.view.activity;

import kotlin.jvm.functions.Function0;

public final class WirelessSettingsFailureLog implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = BaseActivity.actionBarHeight;
        return "Failed to launch wireless settings screen.";
    }
}
