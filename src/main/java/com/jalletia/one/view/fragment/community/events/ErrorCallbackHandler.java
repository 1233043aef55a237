/*
 * Runs the error path after an event details fetch fails. It reports Status.ERROR and the
 * resource's message to the result handler with no data, clears fetchingEventDetails, and then
 * shifts the fragment's index state by -1.
 */
package com.jalletia.one.view.fragment.community.events;

import com.jalletia.common.model.Resource;
import com.jalletia.common.model.Status;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableIntState;

public final class ErrorCallbackHandler implements Function0 {
    public final EventDetailsResultHandler resultHandler;
    public final Resource resource;
    public final CommunityEventDetailsFragment fragment;

    public ErrorCallbackHandler(EventDetailsResultHandler resultHandler, Resource resource, CommunityEventDetailsFragment fragment) {
        this.resultHandler = resultHandler;
        this.resource = resource;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The handler runs before the flag is cleared, so fetchingEventDetails still reads true
        // inside it.
        this.resultHandler.invoke(Status.ERROR, null, this.resource.getMessage());
        this.fragment.fetchingEventDetails = false;
        // The -1 offset comes last, the same order the other result handlers in this package use.
        ScrollIndexHelper.applyIndexOffset((MutableIntState) this.fragment.indexState, -1, this.fragment);
        return Unit.INSTANCE;
    }
}
