/*
 * Builds, only when invoked, a text saying that an end time lies within a time range. All three
 * times are formatted with RecurringExtensionTimeFragment.formatTime.
 */
package elrerel;

import java.util.Date;

import kotlin.jvm.functions.Function0;
import strings.HashCombiner;

public final class EndOverlapMessage implements Function0<Object> {
    public final Date end;
    public final Date rangeStart;
    public final Date rangeEnd;

    /**
     * The dates are kept as given, so formatting reflects their state at invoke time.
     */
    public EndOverlapMessage(RecurringExtensionTimeFragment fragment, Date end, Date rangeStart, Date rangeEnd) {
        this.end = end;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }

    @Override
    public Object invoke() {
        String endText = RecurringExtensionTimeFragment.formatTime(end);
        String rangeStartText = RecurringExtensionTimeFragment.formatTime(rangeStart);
        String rangeEndText = RecurringExtensionTimeFragment.formatTime(rangeEnd);
        // With formatted texts E, S and T, the result is "hasOverlap: end (E) is within S - T".
        return HashCombiner.join("hasOverlap: end (", endText, ") is within ", rangeStartText, " - ").append(rangeEndText).toString();
    }
}
