package elrerel;

import java.util.Date;

import kotlin.jvm.functions.Function0;
import strings.HashCombiner;

/**
 * Builds the overlap text only when invoked, e.g. "hasOverlap: end (E) is within A - B" from three
 * formatted times.
 */
public final class EndOverlapMessage implements Function0<Object> {
    public final Date end;
    public final Date rangeStart;
    public final Date rangeEnd;

    public EndOverlapMessage(RecurringExtensionTimeFragment fragment, Date end, Date rangeStart, Date rangeEnd) {
        this.end = end;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }

    @Override
    public Object invoke() {
        String str = RecurringExtensionTimeFragment.formatTime(end);
        String str2 = RecurringExtensionTimeFragment.formatTime(rangeStart);
        String str3 = RecurringExtensionTimeFragment.formatTime(rangeEnd);
        return HashCombiner.join("hasOverlap: end (", str, ") is within ", str2, " - ").append(str3).toString();
    }
}
