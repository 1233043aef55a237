/*
 * Deferred log message: invoke formats the stored onEach timer value with its startOtpTimer label
 * via LogHelper.format.
 */
package login;

import kotlin.jvm.functions.Function0;

import logging.LogHelper;

public final class OtpEachTimeLog implements Function0 {

    public final int eachTime;

    public OtpEachTimeLog(final int eachTime) {
        this.eachTime = eachTime;
    }

    @Override
    public Object invoke() {
        return LogHelper.format(eachTime, "startOtpTimer: onEach time = ");
    }
}
