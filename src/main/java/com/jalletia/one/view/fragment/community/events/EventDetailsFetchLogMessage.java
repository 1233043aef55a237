/*
 * Lazy log message: the event id is captured up front, and the fetchEventDetails text is built
 * only when invoke is called.
 */
package com.jalletia.one.view.fragment.community.events;

import kotlin.jvm.functions.Function0;

public final class EventDetailsFetchLogMessage implements Function0 {
    public final long eventId;

    public EventDetailsFetchLogMessage(long eventId) {
        this.eventId = eventId;
    }

    @Override
    public final Object invoke() {
        return "fetchEventDetails: id = " + this.eventId;
    }
}
