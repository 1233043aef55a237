/*
 * Formats an integer code into a log line on invocation. Kind 0 picks the getErrorMessage prefix
 * and any other kind the security-guard result prefix; IntLogFormatter takes the code before the
 * prefix.
 */
package app.util;

import strings.IntLogFormatter;

import kotlin.jvm.functions.Function0;

public final class ErrorCodeMessage implements Function0 {

    public final int kind;

    public final int code;

    public ErrorCodeMessage(int errorCode, int kind) {
        this.kind = kind;
        this.code = errorCode;
    }

    @Override
    public final Object invoke() {
        String prefix = 0 == this.kind ? "getErrorMessage: errorCode: " : "checkSecurityGuardType: result = ";
        return IntLogFormatter.concat(this.code, prefix);
    }
}
