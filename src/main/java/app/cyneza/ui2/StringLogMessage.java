/*
 * Builds a log line from a string only when invoked, choosing one of two prefixes by type and
 * joining the value with StringLogFormatter.format.
 */
package app.cyneza.ui2;

import strings.StringLogFormatter;

import kotlin.jvm.functions.Function0;

public final class StringLogMessage implements Function0 {

    public final int type;
    public final String value;

    public StringLogMessage(String value, int type) {
        this.type = type;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return StringLogFormatter.format("onMobileAccessActionResult: message = ", this.value);
            // Any type other than 0, such as 1, falls through to the confirmBooking prefix.
            default:
                return StringLogFormatter.format("confirmBooking: to date = ", this.value);
        }
    }
}
