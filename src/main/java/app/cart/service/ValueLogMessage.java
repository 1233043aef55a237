/*
 * Produces one of four log lines from a stored value whose expected type depends on kind: a paging
 * LoadResult, an account JSON string, a CalnoLorInfoDbEntity, or a fragment's time slots. Nothing
 * is formatted until invoke() runs.
 */
package app.cart.service;

import androidx.paging.PagingSource;

import strings.StringLogFormatter;

import com.jalletia.one.obtavo.db.calnolor.CalnoLorInfoDbEntity;

import app.network3.ListLogFormatter;

import java.util.List;

import kotlin.jvm.functions.Function0;

import elrerel.NewRecurringExtensionFragment;

public final class ValueLogMessage implements Function0 {
    public final Object value;

    public final int kind;

    public ValueLogMessage(Object target, int value) {
        kind = value;
        this.value = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                Object object = value;
                PagingSource.LoadResult result = (PagingSource.LoadResult) object;
                // Concatenation calls the result's toString(), or writes "null" if no result is
                // stored.
                return "load: result = " + result;
            case 1:
                String name = (String) value;
                return StringLogFormatter.appendString("currentAccount: json = ", name);
            case 2:
                CalnoLorInfoDbEntity entry = (CalnoLorInfoDbEntity) value;
                return "toCalnoLorInfoDbEntity: object = " + entry;
            // Any kind outside 0 to 2 reaches this branch, so the value must be a
            // NewRecurringExtensionFragment.
            default:
                NewRecurringExtensionFragment selectTimeFragment = (NewRecurringExtensionFragment) value;
                List timeSlots = selectTimeFragment.getTimeSlots();
                // This formatter takes the list first and the prefix second, the reverse of the
                // other formatters here.
                return ListLogFormatter.appendList(timeSlots, "setupUi: timeslots = ");
        }
    }
}
