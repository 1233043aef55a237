/*
 * Puts the event-details fragment into its error state after a failed load. In order, it turns
 * loading on, flags the load error and writes the current time into the timestamp state. It then
 * reports ERROR to the status handler and stores the resource message, with a blank message stored
 * as null. Last, it clears loading and moves the scroll index back by one.
 */
package com.jalletia.one.view.fragment.community.events;

import com.jalletia.common.model.Resource;
import com.jalletia.common.model.Status;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;

public final class ErrorStateUpdater implements Function0 {
    public final CommunityEventDetailsFragment fragment;
    public final StatusRefreshFunction statusHandler;
    public final Resource resource;

    public ErrorStateUpdater(CommunityEventDetailsFragment communityEventDetailsFragment, StatusRefreshFunction statusRefreshFunction, Resource resource) {
        this.fragment = communityEventDetailsFragment;
        this.statusHandler = statusRefreshFunction;
        this.resource = resource;
    }

    @Override
    public final Object invoke() {
        CommunityEventDetailsFragment communityEventDetailsFragment = this.fragment;
        // Loading is turned on through the setter, but at the end the loading field is written
        // directly, without going through setLoading.
        communityEventDetailsFragment.setLoading(true);
        communityEventDetailsFragment.hasLoadError = true;
        // Wall-clock milliseconds, so each error writes a new value into the timestamp state.
        long currentTimeMillis = System.currentTimeMillis();
        ((MutableLongState) communityEventDetailsFragment.timestampState).setLongValue(currentTimeMillis);
        Status status = Status.ERROR;
        this.statusHandler.invoke(status);
        String message = this.resource.getMessage();
        // Blank messages are shown as no message at all.
        String errorMessage = null;
        if (message != null && !StringsKt.isBlank(message)) {
            errorMessage = message;
        }
        communityEventDetailsFragment.setErrorMessage(errorMessage);
        communityEventDetailsFragment.loading = false;
        // No lower bound is applied, so an index state of 0 gives a scroll index of -1.
        ScrollIndexHelper.applyIndexOffset((MutableIntState) communityEventDetailsFragment.indexState, -1, communityEventDetailsFragment);
        return Unit.INSTANCE;
    }
}
