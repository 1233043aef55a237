/*
 * Kotlin no-argument function that yields the missing-uppercase password message for kind 2 and
 * Unit.INSTANCE for every other kind.
 */
package com.jalletia.one.facility.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import rx.EventChannel;
import app.signup.SignupScreenKt;

public final class PasswordUppercaseMessageSupplier implements Function0<Object> {
    public final int kind;

    public PasswordUppercaseMessageSupplier(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 and 1 give the same Unit result as the default; only 2 returns a String, so code
        // expecting text must pass 2.
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2: {
                EventChannel eventChannel = SignupScreenKt.validationErrors;
                return "validatePassword: No uppercase";
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
