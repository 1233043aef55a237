/*
 * Lazily builds a log line for a clicked list item: its position in parentheses, followed by the
 * event details' string form.
 */
package app.callbacks2;

import com.jalletia.one.event.model.EventDetailsResponse;

import kotlin.jvm.functions.Function0;

public final class ItemClickLogThunk implements Function0 {
    public final int index;
    public final EventDetailsResponse item;

    public ItemClickLogThunk(int i, EventDetailsResponse eventDetailsResponse) {
        this.index = i;
        this.item = eventDetailsResponse;
    }

    @Override
    public final Object invoke() {
        return "Item clicked: (" + this.index + ") " + this.item;
    }
}
