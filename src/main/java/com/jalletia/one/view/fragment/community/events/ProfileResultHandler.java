/*
 * Delivers a request's outcome to a two-argument callback, passing the resource's status and
 * message. Signing-up is then turned off and the fragment's index state is shifted by -1.
 */
package com.jalletia.one.view.fragment.community.events;

import com.jalletia.common.model.Resource;
import com.jalletia.common.model.Status;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableIntState;

public final class ProfileResultHandler implements Function0 {
    public final Function2<Status, String, Unit> resultCallback;
    public final Resource resource;
    public final CommunityEventDetailsFragment fragment;

    public ProfileResultHandler(Function2<Status, String, Unit> resultCallback, Resource resource, CommunityEventDetailsFragment fragment) {
        this.resultCallback = resultCallback;
        this.resource = resource;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Unlike the error handlers here, the status comes from the resource itself, so success
        // and failure both pass through this path.
        Status status = this.resource.getStatus();
        String message = this.resource.getMessage();
        this.resultCallback.invoke(status, message);
        // Cleared after the callback, so the callback still sees isSigningUp as true.
        this.fragment.setSigningUp(false);
        // The index offset is applied last, after the signing-up flag is cleared.
        ScrollIndexHelper.applyIndexOffset((MutableIntState) this.fragment.indexState, -1, this.fragment);
        return Unit.INSTANCE;
    }
}
