/*
 * Kotlin no-argument function whose invoke always returns Unit.INSTANCE.
 */
package com.jalletia.one.facility.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitSupplier implements Function0<Object> {
    public final int kind;

    public UnitSupplier(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // All three branches return the same value, so kind 0, 1 or any other number gives an
        // identical result.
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
