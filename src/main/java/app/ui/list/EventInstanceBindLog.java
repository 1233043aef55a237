/*
 * On invoke, builds the debug line for binding an event instance row, naming its index and the
 * details' string form.
 */
package app.ui.list;

import com.jalletia.one.event.model.EventInstanceDetails;

import kotlin.jvm.functions.Function0;

public final class EventInstanceBindLog implements Function0 {
    public final /* synthetic */ int index;
    public final /* synthetic */ EventInstanceDetails details;

    public EventInstanceBindLog(int index, EventInstanceDetails eventInstanceDetails) {
        this.index = index;
        this.details = eventInstanceDetails;
    }

    public final Object invoke() {

        return "onBindViewHolder: item (" + this.index + ") = " + this.details;
    }
}
