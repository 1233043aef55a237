/*
 * Lazily builds the log message for the initial minute while adjusting the initial time,
 * formatting the captured int with IntLogFormatter.
 */
package app.view.bridge;

import kotlin.jvm.functions.Function0;

import strings.IntLogFormatter;

public final class TimeAdjustInitialMinuteLambda implements Function0 {
    public final int value;

    public TimeAdjustInitialMinuteLambda(int value) {
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return IntLogFormatter.format(this.value, "adjustInitialTime: initialMinute = ");
    }
}
