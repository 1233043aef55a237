/*
 * Returns the repeat-activation endpoint log text for kind 1; kind 0 and every other kind return
 * Unit.INSTANCE.
 */
package com.jalletia.one.view.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoginMessageSupplier implements Function0 {
    /**
     * Only the value 1 yields a String, so a caller that logs the result must also handle Unit.
     */
    public final int kind;
    public LoginMessageSupplier(int kind) { this.kind = kind; }
    @Override
    public final Object invoke() { switch(kind) { case 0: return Unit.INSTANCE; case 1: return ">>>>HID TYPE_VISITOR Endpoint setup is completed before. 2nd time activation"; default: return Unit.INSTANCE; } }
}
