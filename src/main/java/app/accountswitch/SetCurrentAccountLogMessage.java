/*
 * Builds, when the logger asks for it, the debug line reporting accountId under the
 * setCurrentAccount previousOfficeId prefix, formatted by LongLogFormatter.
 */
package app.accountswitch;

import kotlin.jvm.functions.Function0;

import strings.LongLogFormatter;

public final class SetCurrentAccountLogMessage implements Function0 {
    public final long accountId;

    public SetCurrentAccountLogMessage(long accountId) {
        this.accountId = accountId;
    }

    @Override
    public final Object invoke() {
        return LongLogFormatter.format(accountId, "setCurrentAccount: previousOfficeId = ");
    }
}
