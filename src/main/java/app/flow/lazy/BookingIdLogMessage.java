/*
 * Holds a booking id and, when invoked, returns it after the getSmartDeviceListInfo log prefix, so
 * the string is only built when invoke() is called.
 */
package app.flow.lazy;

import strings.LongLogFormatter;

import kotlin.jvm.functions.Function0;

public final class BookingIdLogMessage implements Function0 {
    public final long bookingId;

    public BookingIdLogMessage(long bookingId) {
        this.bookingId = bookingId;
    }

    @Override
    public final Object invoke() {
        return LongLogFormatter.appendLong(bookingId, "getSmartDeviceListInfo: bookingId = ");
    }
}
