/*
 * Kotlin no-argument function that yields Unit.INSTANCE for every kind.
 */
package com.jalletia.one.facility.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyUnitSupplier implements Function0<Object> {
    /**
     * Stored but has no effect on the result, since both branches return the same value.
     */
    public final int kind;

    public EmptyUnitSupplier(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
