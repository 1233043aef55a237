/*
 * Builds one of two boolean log lines on demand; kind picks the prefix and the enabled flag is
 * appended to it.
 */
package com.jalletia.one.view.activity;

import kotlin.jvm.functions.Function0;

import app.ble.ui.StringUtils;

// Bool-message lambdas.
public final class BleNfcMessageSupplier implements Function0 {
    public final int kind; public final boolean enabled;
    /**
     * The parameters come in the order (enabled, kind), the reverse of the field order.
     */
    public BleNfcMessageSupplier(boolean enabled, int kind) { this.kind = kind; this.enabled = enabled; }
    @Override
    public final Object invoke() { String prefix; switch(kind) { case 0: prefix = "checkBleOrNfcStateInternal: isLocationOnMessageShown = "; break; default: prefix = "isWithinStartAndEndDates: withinStartDate = "; break; } return StringUtils.appendBool(prefix, enabled); }
}
