/*
 * Log supplier that formats the stored error code with the processEndPointCatchingExceptions label
 * through IntLogFormatter each time it is invoked.
 */
package app.util;

import strings.IntLogFormatter;

import kotlin.jvm.functions.Function0;

public final class ErrorCodeLog implements Function0<Object> {
    public final int errorCode;

    public ErrorCodeLog(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public final Object invoke() {
        return IntLogFormatter.format(errorCode, "processEndPointCatchingExceptions: errorCode = ");
    }
}
