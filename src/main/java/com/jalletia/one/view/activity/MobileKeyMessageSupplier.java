/*
 * Supplies two fixed mobile-key log messages by kind: 0 for retrieving the keys, and 1 for the
 * notice to retry the server update.
 */
package com.jalletia.one.view.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MobileKeyMessageSupplier implements Function0 {
    public final int kind;
    public MobileKeyMessageSupplier(int kind) { this.kind = kind; }
    @Override
    public final Object invoke() { switch(kind) { case 0: return "startMobileAccessManager: Retrieving mobile keys..."; case 1: return ">>>>HID Failed to update to server.. wait for a few seconds and trigger update again"; default: return Unit.INSTANCE; } }
}
