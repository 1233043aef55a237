/*
 * Forwards a registration result's status and message to the result handler, then clears the
 * fragment's registering flag and shifts its index state by -1.
 */
package com.jalletia.one.view.fragment.community.events;

import com.jalletia.common.model.Resource;
import com.jalletia.common.model.Status;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableIntState;

public final class RegistrationResultHandler implements Function0 {
    public final RegistrationResultHandler2 resultHandler;
    public final Resource resource;
    public final CommunityEventDetailsFragment fragment;

    public RegistrationResultHandler(RegistrationResultHandler2 resultHandler, Resource resource, CommunityEventDetailsFragment fragment) {
        this.resultHandler = resultHandler;
        this.resource = resource;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Status status = this.resource.getStatus();
        String message = this.resource.getMessage();
        // The middle argument is always null, so no payload goes along with the status and
        // message.
        this.resultHandler.invoke(status, null, message);
        // Cleared only after the handler returns, so the handler still sees registering as true.
        this.fragment.registering = false;
        ScrollIndexHelper.applyIndexOffset((MutableIntState) this.fragment.indexState, -1, this.fragment);
        return Unit.INSTANCE;
    }
}
