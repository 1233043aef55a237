/*
 * Builds one of two log messages from the stored text, chosen by kind. Kind 0 includes the text
 * itself, while any other kind records only whether text was null.
 */
package app.callbacks2;

import strings.StringLogFormatter;

import kotlin.jvm.functions.Function0;

public final class EndTimeAndLoginLog implements Function0 {
    /**
     * 0 selects the end-time message, and any other value selects the login message.
     */
    public final int kind;
    public final String text;

    public EndTimeAndLoginLog(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return StringLogFormatter.concat("adjustStartEndTimes: formattedEndTime = ", this.text);
            default:
                // The login data itself is kept out of the log.
                return StringLogFormatter.concat("setupBiometrics: loginData = ", this.text != null ? "<redacted>" : null);
        }
    }
}
