/*
 * Returns, when invoked, one of several fixed values selected by kind: most are log messages, but
 * kind 1 yields Kotlin's Unit instead of text.
 */
package com.jalletia.one.view.activity;

import kotlin.Unit;

public final class BleErrorSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public BleErrorSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Typed as Object because case 1 returns Unit.INSTANCE rather than a String, so callers
        // must not assume a String result.
        Object str;
        // Kinds 0 to 2 are matched; anything else returns the default message.
        switch(this.kind) {
            case 0:
                int i = MainActivity.REQUEST_CODE_NONE;
                str = "checkBleOrNfcStateInternal: unable to get mobile keys";
                break;
            case 1:
                str = Unit.INSTANCE;
                break;
            case 2:
                str = "showMainScreen: MainActivity::class.java";
                break;
            default:
                str = "setupQr: QR pass assigned.  Setting up QR pass...";
                break;
        }
        return str;
    }
}
