/*
 * Builds, only when invoked, a text saying that a from time lies within a time range. Each of the
 * three times is formatted by RecurringExtensionTimeFragment.formatTime.
 */
package elrerel;

import java.util.Date;

import kotlin.jvm.functions.Function0;
import strings.HashCombiner;

public final class FromOverlapMessage implements Function0<Object> {
    public final Date from;
    public final Date rangeStart;
    public final Date rangeEnd;

    /**
     * Dates are held by reference, so the text uses their values at invoke time.
     */
    public FromOverlapMessage(RecurringExtensionTimeFragment fragment, Date from, Date rangeStart, Date rangeEnd) {
        this.from = from;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }

    @Override
    public Object invoke() {
        String fromText = RecurringExtensionTimeFragment.formatTime(from);
        String rangeStartText = RecurringExtensionTimeFragment.formatTime(rangeStart);
        String rangeEndText = RecurringExtensionTimeFragment.formatTime(rangeEnd);
        // With formatted texts F, S and T, the result is "hasOverlap: from (F) is within S - T".
        return HashCombiner.join("hasOverlap: from (", fromText, ") is within ", rangeStartText, " - ").append(rangeEndText).toString();
    }
}
