/*
 * Lazy log supplier for a String: kind 0 pairs it with the setupLoginListener username label and
 * any other kind with the openRtdb path label, both through StringLogFormatter.concat.
 */
package app.login;

import strings.StringLogFormatter;
import kotlin.jvm.functions.Function0;

public final class PathLog implements Function0 {
    public final int kind;
    public final String value;

    public PathLog(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return StringLogFormatter.concat("setupLoginListener: loggedInUsername = ", this.value);
            default:
                return StringLogFormatter.concat("openRtdb: path = ", this.value);
        }
    }
}
