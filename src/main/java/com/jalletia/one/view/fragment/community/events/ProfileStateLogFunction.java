/*
 * Builds one of four log texts from a stored value whose expected type depends on kind: a
 * UserProfile, a WorkManager Operation.State, a back-stack listener whose pending pop fragment is
 * printed, or, for any other kind, a SmartControlsLightFragment whose device is printed.
 */
package com.jalletia.one.view.fragment.community.events;

import app.view.bridge.JalletiaActivity;
import app.booking.ui.SmartControlsLightFragment;
import androidx.work.Operation;

import com.jalletia.one.profile.model.UserProfile;

import kotlin.jvm.functions.Function0;

public final class ProfileStateLogFunction implements Function0 {
    public final int kind;
    public final Object value;

    public ProfileStateLogFunction(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "fetchProfile: profile = " + ((UserProfile) this.value);
            case 1:
                return "startQrCodeReplenishmentWorker: one-time state = " + ((Operation.State) this.value);
            case 2:
                // Unlike kinds 0 and 1, this reads a property of the value, so a null value throws
                // NullPointerException here instead of printing null.
                return "onBackStackChanged: poppedJalletiaFragment = " + ((JalletiaActivity.BackStackListener) this.value).getPendingPopFragment();
            default:
                return "updateDetails: smartDevice = " + ((SmartControlsLightFragment) this.value).getDevice();
        }
    }
}
