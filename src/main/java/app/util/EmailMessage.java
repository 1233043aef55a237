/*
 * Produces a log line on invocation, joined through StringLogFormatter. Kind 0 uses the
 * createNewEmail prefix, and any other kind uses the emergency-broadcast key prefix followed by
 * the text.
 */
package app.util;

import strings.StringLogFormatter;

import kotlin.jvm.functions.Function0;

public final class EmailMessage implements Function0 {

    public final int kind;

    public final String text;

    public EmailMessage(String emailAddress, int kind) {
        this.kind = kind;
        this.text = emailAddress;
    }

    @Override
    public final Object invoke() {
        String prefix = 0 == this.kind ? "createNewEmail: emailAddress = " : "getEmergencyBroadcastFlow: onDataChange: key = ";
        return StringLogFormatter.concat(prefix, this.text);
    }
}
