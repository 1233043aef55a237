/*
 * Error path for an event request: it reports Status.ERROR and the resource's message with no
 * data, clears the loading-event flag, then shifts the index state by -1.
 */
package com.jalletia.one.view.fragment.community.events;

import com.jalletia.common.model.Resource;
import com.jalletia.common.model.Status;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableIntState;

public final class SubmitErrorHandler implements Function0 {
    public final EventStatusHandler statusHandler;
    public final Resource resource;
    public final CommunityEventDetailsFragment fragment;

    public SubmitErrorHandler(EventStatusHandler statusHandler, Resource resource, CommunityEventDetailsFragment fragment) {
        this.statusHandler = statusHandler;
        this.resource = resource;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The message comes straight from the resource and may be null; it is not checked for
        // blanks here.
        this.statusHandler.invoke(Status.ERROR, null, this.resource.getMessage());
        // Cleared after reporting, so the handler runs while isLoadingEvent is still true.
        this.fragment.setLoadingEvent(false);
        // The offset comes after the loading flag is cleared, matching the order used by the other
        // handlers.
        ScrollIndexHelper.applyIndexOffset((MutableIntState) this.fragment.indexState, -1, this.fragment);
        return Unit.INSTANCE;
    }
}
