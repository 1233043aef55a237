/*
 * Builds, only when invoked, a text saying that a to time lies within a time range. The three
 * times are formatted by RecurringExtensionTimeFragment.formatTime.
 */
package elrerel;

import java.util.Date;

import kotlin.jvm.functions.Function0;
import strings.HashCombiner;

public final class ToOverlapMessage implements Function0<Object> {
    public final Date to;
    public final Date rangeStart;
    public final Date rangeEnd;

    /**
     * Dates are held as given, so the text reflects them at invoke time.
     */
    public ToOverlapMessage(RecurringExtensionTimeFragment fragment, Date to, Date rangeStart, Date rangeEnd) {
        this.to = to;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }

    @Override
    public Object invoke() {
        String toText = RecurringExtensionTimeFragment.formatTime(to);
        String rangeStartText = RecurringExtensionTimeFragment.formatTime(rangeStart);
        String rangeEndText = RecurringExtensionTimeFragment.formatTime(rangeEnd);
        // With formatted texts O, S and T, the result is "hasOverlap: to (O) is within S - T".
        return HashCombiner.join("hasOverlap: to (", toText, ") is within ", rangeStartText, " - ").append(rangeEndText).toString();
    }
}
