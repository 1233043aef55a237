/*
 * Returns a log message or acts on the stored value, chosen by variant. Variants 0, 2 and 3
 * describe login state, a user profile or a progress event. Variant 1 clears a fragment's selected
 * URI, and the default calls matchesFragment(null) on a MainActivity; both return Unit.
 */
package com.jalletia.one.view.activity;

import app.session.UserPrefs;

import app.ble.ui.StringUtils;

import com.jalletia.one.profile.model.UserProfile;
import com.jalletia.one.view.fragment.fm.calnolor.CalnoLorFragment;
import com.selbevia.origo.api.OrigoProgressType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfileUpdateLog implements Function0 {
    public final int variant;
    public final Object value;

    public ProfileUpdateLog(Object value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj = this.value;
        switch (this.variant) {
            case 0:
                BaseActivity activity = (SplashActivity) obj;
                int i = SplashActivity.REQUEST_CODE_NONE;
                // Login state is read from the activity's shared preferences when invoke runs,
                // then appended as a boolean.
                return StringUtils.appendBool("refreshToken: isLoggedIn = ", UserPrefs.isLoggedIn(activity.getSharedPrefs()));
            case 1:
                ((CalnoLorFragment) obj).setSelectedUri(null);
                return Unit.INSTANCE;
            case 2:
                return "updateUserProfile: userProfile = " + ((UserProfile) obj);
            case 3:
                return "handleMobileKeysTransactionProgress: eventType = " + ((OrigoProgressType) obj);
            default:
                MainActivity mainActivity = (MainActivity) obj;
                int barHeight = BaseActivity.actionBarHeight;
                mainActivity.matchesFragment(null);
                return Unit.INSTANCE;
        }
    }
}
