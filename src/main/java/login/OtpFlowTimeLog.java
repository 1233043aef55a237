/*
 * Deferred log message that, when invoked, formats the stored flow time with its startOtpTimer
 * label via LogHelper.format.
 */
package login;

import kotlin.jvm.functions.Function0;

import logging.LogHelper;

public final class OtpFlowTimeLog implements Function0 {

    public final int flowTime;

    public OtpFlowTimeLog(final int flowTime) {
        this.flowTime = flowTime;
    }

    @Override
    public Object invoke() {
        return LogHelper.format(flowTime, "startOtpTimer: flow time = ");
    }
}
