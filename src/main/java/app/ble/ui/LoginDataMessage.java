/*
 * Supplies a log value when invoked: selector 0 gives the showing-from-target-fragment text, 1
 * returns Kotlin's Unit, and any other value the login-data encryption-failure text.
 */
package app.ble.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.session.UserPrefs;
import rx.EventChannel;

public final class LoginDataMessage implements Function0 {
    public final int selector;

    public LoginDataMessage(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return "Showing from targetFragment";
            case 1: return Unit.INSTANCE;
            default: {
                EventChannel logger = UserPrefs.logger;
                return "loginData: Failed to encrypt value.";
            }
        }
    }
}
