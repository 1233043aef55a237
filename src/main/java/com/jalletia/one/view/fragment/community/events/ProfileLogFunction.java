/*
 * Returns the profile-fetch progress text for kind 0 and Kotlin's Unit.INSTANCE for every other
 * kind, with no stored data beyond the kind.
 */
package com.jalletia.one.view.fragment.community.events;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfileLogFunction implements Function0 {
    public final int kind;

    public ProfileLogFunction(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "fetchProfile: Retrieving user profile...";
            default:
                return Unit.INSTANCE;
        }
    }
}
