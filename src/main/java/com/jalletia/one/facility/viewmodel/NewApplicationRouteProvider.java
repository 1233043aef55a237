/*
 * Kotlin no-argument function that yields, for kind 1, a serializer for a route object and
 * Unit.INSTANCE for any other kind.
 */
package com.jalletia.one.facility.viewmodel;

import com.jalletia.one.view.fragment.fm.calnolor.CalnoLorSerializerHolder;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

public final class NewApplicationRouteProvider implements Function0<Object> {
    public final int kind;

    public NewApplicationRouteProvider(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                // Builds a new kotlinx ObjectSerializer on every call, naming it with the route's
                // fully qualified name, backed by CalnoLorSerializerHolder.INSTANCE and carrying
                // no class annotations.
                return new ObjectSerializer<>("com.jalletia.one.view.fragment.fm.calnolor.CalnoLorFragment.Routes.NewApplicationScreenRoute", CalnoLorSerializerHolder.INSTANCE, new Annotation[0]);
            default:
                return Unit.INSTANCE;
        }
    }
}
