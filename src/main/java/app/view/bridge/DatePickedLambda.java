package app.view.bridge;

import android.content.DialogInterface;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DatePickedLambda implements Function2 {
    public final Function1 onDatePicked;

    public DatePickedLambda(Function1 onDatePicked) {
        this.onDatePicked = onDatePicked;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Date date = (Date) obj;
        int which = (Integer) obj2;
        // Only the positive button passes the date on; any other value passes null. The Integer must be
        // non-null or unboxing throws.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            this.onDatePicked.invoke(date);
        } else {
            this.onDatePicked.invoke(null);
        }
        return Unit.INSTANCE;
    }
}
