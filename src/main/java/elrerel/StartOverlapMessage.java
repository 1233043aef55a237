/*
 * Builds, only when invoked, a text saying that a start time lies within a time range. All three
 * times are formatted through RecurringExtensionTimeFragment.formatTime.
 */
package elrerel;

import java.util.Date;

import kotlin.jvm.functions.Function0;
import strings.HashCombiner;

public final class StartOverlapMessage implements Function0<Object> {
    public final Date start;
    public final Date rangeStart;
    public final Date rangeEnd;

    /**
     * The dates are stored as passed, so invoke formats their values at that moment.
     */
    public StartOverlapMessage(RecurringExtensionTimeFragment fragment, Date start, Date rangeStart, Date rangeEnd) {
        this.start = start;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }

    @Override
    public Object invoke() {
        String startText = RecurringExtensionTimeFragment.formatTime(start);
        String rangeStartText = RecurringExtensionTimeFragment.formatTime(rangeStart);
        String rangeEndText = RecurringExtensionTimeFragment.formatTime(rangeEnd);
        // With formatted texts A, S and T, the result is "hasOverlap: start (A) is within S - T".
        return HashCombiner.join("hasOverlap: start (", startText, ") is within ", rangeStartText, " - ").append(rangeEndText).toString();
    }
}
