/*
 * Kind-selected supplier: kind 0 builds the serializer for the privacy policy route singleton,
 * kind 1 returns a fixed message string, and any other kind returns Unit.
 */
package com.jalletia.one.view.fragment.community.events;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ObjectSerializer;

public final class PrivacyPolicyRouteProvider implements Function0 {
    public final int kind;

    public PrivacyPolicyRouteProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Serializer for the privacy policy navigation route object
                return new ObjectSerializer<>("com.jalletia.one.view.fragment.community.events.CommunityEventDetailsFragment.Routes.PrivacyPolicyScreenRoute",
                        PrivacyPolicyScreenRoute.INSTANCE, new Annotation[0]);
            // Kind 1 returns the same constant string on every call and touches no state.
            case 1:
                return ">>>>HID Mobile key exception when calling updateEndPointSeos()";
            // Kinds other than 0 and 1 fall through to Unit, so a wrong kind gives no error.
            default:
                return Unit.INSTANCE;
        }
    }
}
