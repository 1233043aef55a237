/*
 * Kotlin no-argument function that yields the password-length validation message for kind 1 and
 * Unit.INSTANCE otherwise.
 */
package com.jalletia.one.facility.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import rx.EventChannel;
import app.signup.SignupScreenKt;

public final class PasswordLengthMessageSupplier implements Function0<Object> {
    public final int kind;

    public PasswordLengthMessageSupplier(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        // Only kind 1 produces text; kind 0, kind 2 or any other value returns Unit, so callers
        // must treat the result as Object.
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            case 1: {
                EventChannel eventChannel = SignupScreenKt.validationErrors;
                return "validatePassword: Less than 8";
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
