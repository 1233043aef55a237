/*
 * Returns one fixed string per kind. Kind 0 gives an activity-created banner, kinds 1 and 2 give
 * refresh and scan-start messages, and kind 3 or any unmatched value gives onTorchOn.
 */
package com.jalletia.one.view.activity;

import com.jalletia.one.JalletiaApp;

import kotlin.jvm.functions.Function0;

public final class CreatedLogSupplier implements Function0 {
    public final int kind;

    public CreatedLogSupplier(int kind) {
    	this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // No branch returns Unit, so every kind produces text.
        switch (this.kind) {
            case 0:
                int i = BaseActivity.actionBarHeight;
                return "========================================================================== ACTIVITY CREATED ==========================================================================";
            case 1:
                return "updateData: Refreshing `present` data...";
            case 2:
                int i2 = JalletiaApp.DEFAULT_FLAG;
                return "onStart: Start scanning";
            default:
                return "onTorchOn";
        }
    }
}
