/*
 * Zero-argument Kotlin function that returns a fixed log message chosen by the kind given at
 * construction.
 */
package com.jalletia.one.view.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AccountInitMessageSupplier implements Function0 {
    public final int kind;
    public AccountInitMessageSupplier(int kind) { this.kind = kind; }
    @Override
    public final Object invoke() { switch(kind) { case 0: return "initializeAccountData: ++++++++++++++"; case 1: return "onResumeFromPoppedFragment:"; default: return Unit.INSTANCE; } }
}
