/*
 * Returns one of two fixed log messages, chosen by kind, as a Kotlin zero-argument function.
 */
package com.jalletia.one.view.activity;

import kotlin.jvm.functions.Function0;

public final class AccountSetupMessageSupplier implements Function0 {
    public final int kind;
    public AccountSetupMessageSupplier(int kind) { this.kind = kind; }
    @Override
    public final Object invoke() { switch(kind) { case 0: return "setAccount: Guest mode.  Skipping..."; default: return "onViewCreated:"; } }
}
