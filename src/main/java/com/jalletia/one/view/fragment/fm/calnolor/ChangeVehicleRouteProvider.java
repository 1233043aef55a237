/*
 * Supplies either a kotlinx serialization serializer for a route object or a fixed log label,
 * chosen by the stored index. Nothing is captured, so each call to invoke builds its result from
 * constants.
 */
package com.jalletia.one.view.fragment.fm.calnolor;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

// Several lambdas share this class; index selects which body runs.
public final class ChangeVehicleRouteProvider implements Function0 {
    public final int index;

    public ChangeVehicleRouteProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                // Creates an ObjectSerializer with the route's qualified name as serial name, the
                // holder's INSTANCE as the object value, and no class annotations.
                return new kotlinx.serialization.internal.ObjectSerializer<>("com.jalletia.one.view.fragment.fm.calnolor.CalnoLorFragment.Routes.ChangeVehicleScreenRoute",
                        RouteSerializerHolder.INSTANCE, new Annotation[0]);
            default:
                return "onCreateView:";
        }
    }
}
