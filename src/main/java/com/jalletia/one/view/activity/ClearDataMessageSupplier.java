/*
 * Maps kind to a fixed message. Kind 0 reports repositories cleared, kind 1 announces a wait for a
 * key from the update endpoint, and any other kind returns Unit.
 */
package com.jalletia.one.view.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearDataMessageSupplier implements Function0 {
    public final int kind;

    public ClearDataMessageSupplier(int kind) {
    	this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "clearAppData: Repositories cleared.";
            case 1:
                // The five-minute limit is only text here; this class performs no wait or timeout.
                return ">>>>HID TYPE_TENANT calling update endpoint and waiting on network thread. Until key is received. Wait for maximum 5 minutes";
            default:
                return Unit.INSTANCE;
        }
    }
}
