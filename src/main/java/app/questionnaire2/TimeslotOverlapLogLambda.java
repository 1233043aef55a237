/*
 * Returns a log message about checking for timeslot overlap for any non-zero variant; variant 0
 * returns Unit instead, so callers get either type.
 */
package app.questionnaire2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TimeslotOverlapLogLambda implements Function0 {
    public final int variant;

    public TimeslotOverlapLogLambda(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.variant != 0 ? "createTimeslot: Checking for overlap..." : Unit.INSTANCE;
    }
}
