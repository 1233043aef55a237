/*
 * Returns a fixed message for variants 0 and 1, and Unit for every other variant, so callers of
 * those cases get no text back.
 */
package com.jalletia.one.view.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FetchAdsLog implements Function0 {
    public final int variant;

    public FetchAdsLog(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                int i = MainActivity.stable;
                return "fetchAds: Fetching ads...";
            case 1:
                // The message is a fixed literal; no key state is checked here.
                return ">>>>HID .updateMobileAccessActivation() done for TYPE_TENANT. Key should be ready";
            case 2:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
