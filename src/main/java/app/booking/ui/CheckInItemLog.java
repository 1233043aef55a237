/*
 * Keeps the current item index and formats the checkIn log message only when invoked, passing the
 * number first and the label second to IntLogFormatter.format.
 */
package app.booking.ui;

import strings.IntLogFormatter;
import kotlin.jvm.functions.Function0;

public final class CheckInItemLog implements Function0 {

    public final int currentItem;

    public CheckInItemLog(int currentItem) {
        this.currentItem = currentItem;
    }

    @Override
    public final Object invoke() {
        return IntLogFormatter.format(currentItem, "checkIn: currentItem = ");
    }
}
