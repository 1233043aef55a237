/*
 * Builds a log line only when invoked. Kind 0 uses the telephony-feature prefix and any other kind
 * the shortcuts prefix, and StringUtils.appendBool then appends the flag.
 */
package app.util;

import app.ble.ui.StringUtils;

import kotlin.jvm.functions.Function0;

public final class BooleanMessage implements Function0 {

    public final int kind;

    public final boolean flag;

    public BooleanMessage(boolean flag, int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        String prefix = 0 == this.kind ? "getLocationCountryIso: hasTelephonyFeature = " : "setupShortcuts: cyneZaEnabled = ";
        return StringUtils.appendBool(prefix, this.flag);
    }
}
