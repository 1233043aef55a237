/*
 * Lazily formats a date range picker's start and end dates into one log line joined by a dash; a
 * null date prints as null.
 */
package app.callbacks2;

import java.util.Date;

import kotlin.jvm.functions.Function0;

public final class DateRangeLogThunk implements Function0 {
    public final Date end;
    public final Date start;

    public DateRangeLogThunk(Date date, Date date2) {
        this.start = date;
        this.end = date2;
    }

    @Override
    public final Object invoke() {
        return "showDateRangePicker: dates = " + this.start + " - " + this.end;
    }
}
