/*
 * Lazily builds a log line that says whether retrieving the registration token succeeded, joining
 * a fixed prefix with the stored flag.
 */
package app.session;

import app.ble.ui.StringUtils;

import kotlin.jvm.functions.Function0;

public final class RegistrationTokenLog implements Function0 {
    public final boolean successful;

    public RegistrationTokenLog(boolean successful) {
        this.successful = successful;
    }

    @Override
    public final Object invoke() {
        return StringUtils.appendBool("retrieveRegistrationToken: successful = ", successful);
    }
}
