/*
 * Returns a fixed result chosen by kind: kinds 0 and 1 give profile-fetch and mobile-key error
 * texts, kind 2 gives Kotlin's Unit.INSTANCE, and every other kind gives the service-list storage
 * failure text.
 */
package com.jalletia.one.view.fragment.community.events;

import rx.EventChannel;
import app.session.UserPrefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ErrorLogFunction implements Function0 {
    public final int kind;

    public ErrorLogFunction(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "fetchProfile: Error retrieving user profile.";
            case 1:
                return ">>>>HID Mobile key exception when attempting to get seosId";
            case 2:
                return Unit.INSTANCE;
            default:
                EventChannel eventChannel = UserPrefs.logger;
                // Reached by kind 3 and by any kind outside 0 to 2.
                return "setServiceListInfo: Failed to store value.";
        }
    }
}
