/*
 * Formats the stored string after one of three prefixes picked by kind.
 */
package com.jalletia.one.view.activity;

import kotlin.jvm.functions.Function0;
import strings.StringLogFormatter;

public final class PrefixedValueLogSupplier implements Function0 {
    public final int kind;
    public final String value;

    public PrefixedValueLogSupplier(String value, int kind) {
    	this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // This prefix is the fallback for every kind besides 0 and 1. So kind 2 with value "A"
        // formats "A" after the authBuilding label.
        String str = "setBuildingName: authBuilding = ";
        switch (this.kind) {
            case 0:
                int i = BaseActivity.actionBarHeight;
                str = "fetchRegistrationToken: fakeToken = ";
                break;
            case 1:
                str = "ConfirmationCount.parse: Failed to parse: ";
                break;
        }
        return StringLogFormatter.format(str, this.value);
    }
}
