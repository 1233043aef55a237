/*
 * Appends a boolean flag to one of two fixed prefixes when invoked.
 */
package com.jalletia.one.view.activity;

import kotlin.jvm.functions.Function0;
import app.ble.ui.StringUtils;

public final class BooleanLogSupplier implements Function0 {
    public final int kind;
    public final boolean enabled;

    public BooleanLogSupplier(boolean enabled, int kind) {
    	this.kind = kind;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        // This prefix applies to every kind except 0, which swaps in the timerJob prefix. So kind
        // 1 with true gives the sequential prefix combined with true.
        String str = "getUpdatedUserProfileAndAccountList: sequential = ";
        switch (this.kind) {
            case 0:
                str = "timerJob: isLoggedIn = ";
                break;
        }
        return StringUtils.appendBool(str, this.enabled);
    }
}
