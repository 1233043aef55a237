/*
 * Formats the stored user id into the getQrCode log line when invoked, so the string work waits
 * until this supplier is called.
 */
package app.veltemex;

import strings.LongLogFormatter;

import kotlin.jvm.functions.Function0;

public final class UserIdLogMessage implements Function0 {
    public final long userId;

    public UserIdLogMessage(long userId) {
        this.userId = userId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return LongLogFormatter.format(this.userId, "getQrCode: userId = ");
    }
}
