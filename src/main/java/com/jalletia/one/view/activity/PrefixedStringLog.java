/*
 * Joins a variant-chosen label with the stored string through StringLogFormatter.format. Variants
 * 0, 1 and the default each replace the starting label.
 */
package com.jalletia.one.view.activity;

import strings.StringLogFormatter;

import kotlin.jvm.functions.Function0;

public final class PrefixedStringLog implements Function0 {
    public final int variant;
    public final String value;

    public PrefixedStringLog(String value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only variant 2 keeps this starting label, because it breaks without reassigning it. For
        // example, variant 2 with value abc passes the access-token label and abc.
        String str = "authenticate: accessToken = ";
        String text = this.value;
        switch (this.variant) {
            case 0:
                int i = MainActivity.stable;
                str = "processBroadcastInfoData: landlordCentreCode = ";
                break;
            case 1:
                str = "adjustInitialTime: origAmPm = ";
                break;
            case 2:
                break;
            default:
                str = "fragmentResultListener: key = ";
                break;
        }
        return StringLogFormatter.format(str, text);
    }
}
