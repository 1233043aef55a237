/*
 * Returns the account-switched message for kind 0, scan stop for kind 1, Unit for kind 2, and
 * onTorchOff for kind 3 or any unmatched kind.
 */
package com.jalletia.one.view.activity;

import com.jalletia.one.JalletiaApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchLogSupplier implements Function0 {
    public final int kind;

    public SwitchLogSupplier(int kind) {
    	this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int i = BaseActivity.actionBarHeight;
                return "setAccount: Account switched.  Re-fetching initialization data...";
            case 1:
                int i2 = JalletiaApp.DEFAULT_FLAG;
                return "onStop: Stop scanning";
            // Kind 2 is the only kind that returns Unit rather than a String.
            case 2:
                return Unit.INSTANCE;
            default:
                return "onTorchOff";
        }
    }
}
