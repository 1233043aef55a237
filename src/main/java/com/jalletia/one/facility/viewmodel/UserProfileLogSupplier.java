/*
 * Kotlin no-argument function that yields Unit.INSTANCE for kind 0 and a fixed profile-fetch log
 * message otherwise.
 */
package com.jalletia.one.facility.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UserProfileLogSupplier implements Function0<Object> {
    public final int kind;

    public UserProfileLogSupplier(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any kind other than 0, for example 1 or 7, returns the text.
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return "getUserProfile: Fetching user profile...";
        }
    }
}
