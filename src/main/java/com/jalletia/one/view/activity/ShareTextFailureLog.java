/*
 * Returns the share-sheet failure message for variant 0 and Unit for every other number. Variant 1
 * and the default behave the same.
 */
package com.jalletia.one.view.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShareTextFailureLog implements Function0 {
    public final int variant;

    public ShareTextFailureLog(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                int i = BaseActivity.actionBarHeight;
                return "shareText: Failed to open share sheet.";
            // Variant 1 is listed separately but gives the same Unit as the default.
            case 1:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
