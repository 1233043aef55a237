/*
 * Kotlin no-argument function that yields, for kind 1, a serializer for a route object and
 * Unit.INSTANCE for kinds 0, 2 and any other value.
 */
package com.jalletia.one.facility.viewmodel;

import com.jalletia.one.view.fragment.fm.calnolor.RouteSerializerHolder;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

public final class RenewApplicationRouteProvider implements Function0<Object> {
    public final int kind;

    public RenewApplicationRouteProvider(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                // A fresh kotlinx ObjectSerializer per call, named by the route's fully qualified
                // class name and decoding to RouteSerializerHolder.INSTANCE, with an empty
                // annotation array.
                return new ObjectSerializer<>("com.jalletia.one.view.fragment.fm.calnolor.CalnoLorFragment.Routes.RenewApplicationScreenRoute", RouteSerializerHolder.INSTANCE, new Annotation[0]);
            case 2:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
