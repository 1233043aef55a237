/*
 * Zero-argument function whose constructor int picks the result: 0 returns Unit, and any other
 * value returns a fixed log message about a password matching the email.
 */
package app.booking;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.signup.SignupScreenKt;

import rx.EventChannel;

public final class EmailValidationLambda implements Function0 {
    public final int getFormattedValue;

    public EmailValidationLambda(int i) {
        this.getFormattedValue = i;
    }

    @Override
    public final Object invoke() {
        switch (this.getFormattedValue) {
            case 0:
                return Unit.INSTANCE;
            // Every selector except 0 lands here, negatives included.
            default:
                EventChannel channel = SignupScreenKt.validationErrors;
                return "validatePassword: Matches email";
        }
    }

}
