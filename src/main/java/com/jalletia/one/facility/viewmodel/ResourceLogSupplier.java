/*
 * Builds a log line for a Resource lazily: invoke joins one of two fixed prefixes with the held
 * resource through ToStringHelpers.concatResource.
 */
package com.jalletia.one.facility.viewmodel;

import com.jalletia.common.model.Resource;
import auth.coroutines.ToStringHelpers;

import kotlin.jvm.functions.Function0;

public final class ResourceLogSupplier implements Function0<Object> {
    public final int kind;
    public final Resource resource;

    public ResourceLogSupplier(Resource resource, int kind) {
        this.kind = kind;
        this.resource = resource;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String concatResource;
        // Kind 0 selects the remaining-credits prefix; any other value selects the
        // BlackListStateListener prefix, with the same resource appended either way.
        switch (this.kind) {
            case 0:
                concatResource = ToStringHelpers.concatResource("getBookingCredits: remainingCreditsData = ", this.resource);
                break;
            default:
                concatResource = ToStringHelpers.concatResource("BlackListStateListener: resource = ", this.resource);
                break;
        }
        return concatResource;
    }
}
