/*
 * Formats a clicked item's index and event details on invoke; for example, index 2 gives "Item
 * clicked: (2) " followed by the response's string form.
 */
package app.callbacks2;

import com.jalletia.one.event.model.EventDetailsResponse;

import kotlin.jvm.functions.Function0;

public final class LazyClickedItemLogMessage implements Function0 {
    public final int index;
    public final EventDetailsResponse response;

    public LazyClickedItemLogMessage(int index, EventDetailsResponse response) {
        this.index = index;
        this.response = response;
    }

    @Override
    public final Object invoke() {
        return "Item clicked: (" + this.index + ") " + this.response;
    }
}
