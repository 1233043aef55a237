/*
 * Returns Kotlin's Unit.INSTANCE on every call, whatever kind it was built with, so the kind field
 * has no effect on the result of invoke.
 */
package com.jalletia.one.view.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitFunction implements Function0 {
    public final int kind;

    public UnitFunction(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
