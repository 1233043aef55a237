/*
 * Returns a value chosen by kind: the fixed password-validation message for kind 1, and Unit for 0
 * and any other kind.
 */
package app.community.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.signup.SignupScreenKt;
import rx.EventChannel;

public final class PasswordValidationLambda implements Function0 {
    public final int kind;

    public PasswordValidationLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        switch (i) {
            case 0:
                return Unit.INSTANCE;
            // Kind 1 returns only the message text; no validation happens here.
            case 1:
                {
                    EventChannel channel = SignupScreenKt.eventChannel;
                    return "validatePassword: Has sequence(s)";
                }
            default:
                return Unit.INSTANCE;
        }
    }
}
