/*
 * Returns, by kind, either a fixed message or a kotlinx ObjectSerializer for the
 * UnavailableEventScreenRoute singleton.
 */
package com.jalletia.one.view.activity;

import com.jalletia.one.view.fragment.community.events.UnavailableEventScreenRoute;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ObjectSerializer;

public final class CreateRouteSupplier implements Function0 {
    public final int kind;

    public CreateRouteSupplier(int kind) {
    	this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int i = MainActivity.DEFAULT_STATE;
                return "onCreate:";
            case 1:
                // Kind 1 builds a new serializer on each call. It is keyed by the route's fully
                // qualified serial name, bound to its INSTANCE, and has no extra annotations.
                return new ObjectSerializer<>("com.jalletia.one.view.fragment.community.events.CommunityEventDetailsFragment.Routes.UnavailableEventScreenRoute", UnavailableEventScreenRoute.INSTANCE, new Annotation[0]);
            default:
                // Kind 2 and any other value return the SEOS_ACTIVATING failure message.
                return ">>>>HID .handleMobileKeysTransactionFailed(). Mobile key exception while SEOS_ACTIVATING";
        }
    }
}
