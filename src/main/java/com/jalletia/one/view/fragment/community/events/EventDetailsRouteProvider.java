/*
 * Supplies, by kind, either the kotlinx.serialization ObjectSerializer for the event details route
 * singleton or, for any other kind, Unit.
 */
package com.jalletia.one.view.fragment.community.events;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ObjectSerializer;

public final class EventDetailsRouteProvider implements Function0 {
    public final int kind;

    public EventDetailsRouteProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0 builds a new serializer object on every call; nothing is cached between calls.
        switch (this.kind) {
            case 0:
                // Serializer for the event details navigation route object
                return new ObjectSerializer<>("com.jalletia.one.view.fragment.community.events.CommunityEventDetailsFragment.Routes.EventDetailsScreenRoute",
                        EventDetailsScreenRoute.INSTANCE, new Annotation[0]);
            default:
                return Unit.INSTANCE;
        }
    }
}
