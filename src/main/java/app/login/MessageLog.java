/*
 * Lazy log supplier that casts value according to kind. Kind 0 reads officeCentreId from a
 * ReloginFragment's session manager, kind 1 reads the selected start and end items of a
 * TimeSlotAdapter, and any other kind formats value as a List of menu options.
 */
package app.login;

import java.util.List;

import app.cache.disk.ListConcat;
import strings.LongLogFormatter;
import app.ui.list.TimeSlotAdapter;
import kotlin.jvm.functions.Function0;

public final class MessageLog implements Function0 {
    public final int kind;
    public final Object value;

    public MessageLog(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The session manager is read only when invoke runs, so the id logged is the one
                // current at that moment.
                return LongLogFormatter.concat(((ReloginFragment) this.value).getAuthViewModel().getSessionManager().getOfficeCentreId(), "handleLoginSuccess: officeCentreId = ");
            case 1: {
                TimeSlotAdapter timeSlotAdapter = (TimeSlotAdapter) this.value;
                TimeSlotAdapter.ItemInfo selectedStart = timeSlotAdapter.getSelectedStart();
                TimeSlotAdapter.ItemInfo selectedEnd = timeSlotAdapter.getSelectedEnd();
                // Both items are joined through string concatenation, so an unselected end prints
                // as null.
                return "setSelection: range = " + selectedStart + " to " + selectedEnd;
            }
            default:
                return ListConcat.concatWithList("MenuItemContent: options = ", (List) this.value);
        }
    }
}
