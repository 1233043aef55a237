/*
 * Formats a stored string into one of two log lines on invoke(). Kind 0 logs it as a device id,
 * and any other kind logs it as a booking's from date.
 */
package app.flow.lazy;

import strings.StringLogFormatter;

import kotlin.jvm.functions.Function0;

/** @noinspection unused*/
public final class PrefixLogMessage implements Function0 {

    /**
     * Its meaning depends on kind: a device id for kind 0, and date text otherwise.
     */
    public final String value;

    public final int kind;

    public PrefixLogMessage(String target, int value) {
        kind = value;
        this.value = target;
    }

    @Override
    public final Object invoke() {
        String string;
        switch (kind) {
            case 0:
                string = value;
                return StringLogFormatter.appendString("getSmartDeviceInfo: deviceId = ", string);
            default:
                string = value;
                return StringLogFormatter.appendString("confirmBooking: from date = ", string);
        }
    }
}
