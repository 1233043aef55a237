/*
 * Formats an int into one of two log messages picked by the id: id 0 gives the nextInterval
 * message, and any other id the imageHeight message.
 */
package app.callbacks2;

import strings.IntLogFormatter;

import kotlin.jvm.functions.Function0;

public final class IntervalLog implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ int f$0;

    /**
     * The logged int comes first and the id second, the reverse of the field order.
     */
    public /* synthetic */ IntervalLog(int i, int i2) {
        this.$r8$classId = i2;
        this.f$0 = i;
    }

    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return IntLogFormatter.concat(this.f$0, "adjustStartEndTimes: nextInterval = ");
            default:
                return IntLogFormatter.concat(this.f$0, "updateDetails: imageHeight = ");
        }
    }
}
