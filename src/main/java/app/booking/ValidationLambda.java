/*
 * Zero-argument function whose constructor int picks the result: 0 and 1 return Unit, 2 returns a
 * password-without-number log message, and any other value returns a busy message.
 */
package app.booking;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.signup.SignupScreenKt;

import rx.EventChannel;

public final class ValidationLambda implements Function0 {
    public final int getFormattedValue;

    public ValidationLambda(int i) {
        this.getFormattedValue = i;
    }

    @Override
    public final Object invoke() {
        switch (this.getFormattedValue) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                EventChannel channel = SignupScreenKt.validationErrors;
                return "validatePassword: No number";
            // Any selector other than 0, 1 or 2 ends here, including negative ones.
            default:
                return "linkTenant: onBusy...";
        }
    }
}
