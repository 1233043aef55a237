/*
 * Returns the missing-Bluetooth-permission message for kind 1 and Unit for every other kind.
 */
package com.jalletia.one.view.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BtPermissionLogSupplier implements Function0 {
    public final int kind;

    public BtPermissionLogSupplier(int kind) {
    	this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int i = MainActivity.DEFAULT_STATE;
                return Unit.INSTANCE;
            case 1:
                // The text says scanning is skipped, but this class itself starts or stops
                // nothing.
                return "tryScanning: BT permissions not granted.  Not scanning.";
            default:
                return Unit.INSTANCE;
        }
    }
}
