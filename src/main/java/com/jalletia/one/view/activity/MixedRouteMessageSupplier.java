/*
 * Returns a fixed message by kind or, for kind 1, a kotlinx ObjectSerializer for the
 * TimeslotDetailsScreenRoute singleton, keyed by its fully qualified serial name.
 */
package com.jalletia.one.view.activity;

import com.jalletia.one.view.fragment.community.events.TimeslotDetailsScreenRoute;
import com.jalletia.one.viewxt.TextInputDropDown;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ObjectSerializer;

public final class MixedRouteMessageSupplier implements Function0 {
    public final int kind;

    public MixedRouteMessageSupplier(int kind) {
    	this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int i = MainActivity.DEFAULT_STATE;
                return "onNewIntent: Launched from notification.";
            case 1:
                return new ObjectSerializer<>("com.jalletia.one.view.fragment.community.events.CommunityEventDetailsFragment.Routes.TimeslotDetailsScreenRoute", TimeslotDetailsScreenRoute.INSTANCE, new Annotation[0]);
            // Kind 3 and any unmatched kind return the defStyleAttr message.
            case 2:
                return ">>>>HID .loadMobileKeysIgnoringException()";
            default:
                return "initView: defStyleAttr = 0";
        }
    }

	/**
	 * This constructor ignores the drop-down argument and fixes kind at 3, so invoke always yields
	 * the initView defStyleAttr message.
	 */
	public MixedRouteMessageSupplier(TextInputDropDown textInputDropDown) {
		this.kind = 3;
	}
}
