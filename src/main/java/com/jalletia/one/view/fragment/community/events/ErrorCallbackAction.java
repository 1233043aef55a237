/*
 * Runs when an event-details request fails. It reports an ERROR status and the resource's message
 * to a two-argument callback, clears the fragment's refreshing flag, and then sets the fragment's
 * scroll index to one below the value in its index state.
 */
package com.jalletia.one.view.fragment.community.events;

import com.jalletia.common.model.Resource;
import com.jalletia.common.model.Status;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableIntState;

public final class ErrorCallbackAction implements Function0 {
    public final Function2 callback;
    public final Resource resource;
    public final CommunityEventDetailsFragment fragment;

    public ErrorCallbackAction(Function2 callback, Resource resource, CommunityEventDetailsFragment fragment) {
        this.callback = callback;
        this.resource = resource;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Status status = Status.ERROR;
        String message = this.resource.getMessage();
        this.callback.invoke(status, message);
        CommunityEventDetailsFragment fragment = this.fragment;
        fragment.refreshing = false;
        // The offset is -1, so an index state of 5 gives a scroll index of 4.
        ScrollIndexHelper.applyIndexOffset((MutableIntState) fragment.indexState, -1, fragment);
        return Unit.INSTANCE;
    }
}
