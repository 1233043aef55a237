/*
 * Supplies a log value when invoked: selector 0 gives the showing-inside-fragment text, 1 the
 * token encryption-failure text, and any other value Kotlin's Unit.
 */
package app.ble.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.session.UserPrefs;
import rx.EventChannel;

public final class FragmentMessage implements Function0 {
    public final int selector;

    public FragmentMessage(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return "Showing inside fragment";
            case 1: {
                EventChannel logger = UserPrefs.logger;
                return "fakeFirebaseToken: Failed to encrypt value.";
            }
            default: return Unit.INSTANCE;
        }
    }
}
