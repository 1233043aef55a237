/*
 * Lazy supplier chosen by kind: kind 0 gives the empty-username message, kind 1 gives Unit rather
 * than a string, and any other kind gives the afterSetCurrentAccount label.
 */
package app.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LogMessage implements Function0 {
    public final int kind;

    public LogMessage(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "Username is null or empty. Should not even come here.";
            case 1:
                return Unit.INSTANCE;
            default:
                return "afterSetCurrentAccount:";
        }
    }
}
