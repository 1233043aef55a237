/*
 * Returns the user-token failure message for variant 0 and Unit for any other number, so the same
 * class yields either a message or a no-op result.
 */
package com.jalletia.one.view.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TokenFailureLog implements Function0 {
    public final int variant;

    public TokenFailureLog(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                int i = MainActivity.stable;
                return "authenticateToFirebase: Failed to get user token!";
            default:
                return Unit.INSTANCE;
        }
    }
}
