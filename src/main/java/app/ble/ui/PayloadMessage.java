/*
 * Builds a log line from a payload whose type the selector fixes: 0 expects a JsonObject, 1 a
 * LoginFragment whose stored login attempts are formatted, and any other value a
 * registration-token String.
 */
package app.ble.ui;

import com.google.gson.JsonObject;

import kotlin.jvm.functions.Function0;

import app.login.LoginFragment;
import app.session.UserPrefs;
import strings.StringLogFormatter;
import strings.IntLogFormatter;

public final class PayloadMessage implements Function0 {
    public final int selector;
    public final Object payload;

    public PayloadMessage(Object payload, int selector) {
        this.selector = selector;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return ">>>>>HID log payload " + (JsonObject) this.payload;
            // A payload of the wrong type makes its cast throw.
            case 1: return IntLogFormatter.format(UserPrefs.getLoginAttempts(((LoginFragment) this.payload).getPreferences()), "       loginAttempts = ");
            default: return StringLogFormatter.concat("getDeviceInfo: registrationToken = ", (String) this.payload);
        }
    }
}
