/*
 * Returns the initialization-fetch message for variant 0 and Unit for any other number, so the
 * same class yields either a message or a no-op result.
 */
package com.jalletia.one.view.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InitializationFetchLog implements Function0 {
    public final int variant;

    public InitializationFetchLog(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                int i = BaseActivity.actionBarHeight;
                return "fetchInitializationData: Fetching initialization data...";
            default:
                return Unit.INSTANCE;
        }
    }
}
