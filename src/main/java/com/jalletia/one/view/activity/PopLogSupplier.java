/*
 * Returns a fixed message by kind: the back-stack pop notice at 0, the null-subject email notice
 * at 1, and the generic internal error text for anything else.
 */
package com.jalletia.one.view.activity;

import kotlin.jvm.functions.Function0;

public final class PopLogSupplier implements Function0 {
    public final int kind;

    public PopLogSupplier(int kind) {
    	this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int i = MainActivity.DEFAULT_STATE;
                return "goBack: popping";
            case 1:
                return "createNewEmail: subject = null";
            default:
                return "An internal error has occurred.";
        }
    }
}
