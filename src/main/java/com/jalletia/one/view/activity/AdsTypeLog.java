/*
 * Picks a label by variant and joins it with the stored string through StringLogFormatter.format.
 * Variant 0 gives the ads-type label, and every other number gives the database-name label.
 */
package com.jalletia.one.view.activity;

import strings.StringLogFormatter;

import kotlin.jvm.functions.Function0;

public final class AdsTypeLog implements Function0 {
    public final int variant;
    public final String value;

    public AdsTypeLog(String value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String str;
        String text = this.value;
        switch (this.variant) {
            case 0:
                int i = MainActivity.stable;
                str = "Ads: type = ";
                break;
            default:
                str = "provideChatMessageDatabase: dbName = ";
                break;
        }
        // Both branches share this call, so only the label differs between variants.
        return StringLogFormatter.format(str, text);
    }
}
