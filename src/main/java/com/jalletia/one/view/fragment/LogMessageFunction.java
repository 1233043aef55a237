/*
 * Returns a fixed result picked by kind on each call, with no stored data beyond the kind: kinds
 * 0, 2 and every unlisted kind give fixed text lines, while kinds 1 and 3 give Kotlin's
 * Unit.INSTANCE.
 */
package com.jalletia.one.view.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LogMessageFunction implements Function0 {
    public final int kind;

    public LogMessageFunction(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int code = BrowserChromeClient.FILE_CHOOSER_REQUEST_CODE;
                return "onShowFileChooser: ";
            case 1:
                return Unit.INSTANCE;
            case 2:
                return "replenishVelteMexCodes: Saving new offline QR codes...";
            case 3:
                return Unit.INSTANCE;
            default:
                // Reached by kind 4 and by any kind outside 0 to 3, negatives included.
                return "onAccountError: Switched back to previous account.";
        }
    }
}
