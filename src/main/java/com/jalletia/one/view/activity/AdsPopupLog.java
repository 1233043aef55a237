/*
 * Holds one value and a variant number, and invoke either returns a log message or acts on the
 * value and returns Unit. Variant 1 and the default both end in matchesFragment(null) on a
 * MainActivity, reached directly or through a SupportFragment.
 */
package com.jalletia.one.view.activity;

import app.login.ReloginFragment;

import app.settings.SupportFragment;

import strings.IntLogFormatter;

import app.session.UserPrefs;

import com.jalletia.one.popup.model.PopupInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdsPopupLog implements Function0 {
    public final int variant;
    public final Object value;

    public AdsPopupLog(Object value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj = this.value;
        switch (this.variant) {
            case 0:
                PopupInfo popup = (PopupInfo) obj;
                int i = MainActivity.stable;
                return "Ads: popup = " + popup;
            case 1:
                MainActivity activity = (MainActivity) obj;
                int barHeight = BaseActivity.actionBarHeight;
                // The call's result is discarded and Unit is returned, so the function still
                // yields a value.
                activity.matchesFragment(null);
                return Unit.INSTANCE;
            case 2:
                // Reads the login attempt count from the fragment's shared preferences and hands
                // it, with a label, to IntLogFormatter.format.
                return IntLogFormatter.format(UserPrefs.getLoginAttempts(((ReloginFragment) obj).getSharedPreferences()), "       loginAttempts = ");
            default:
                MainActivity mainActivity = ((SupportFragment) obj).getMainActivity();
                // getMainActivity can yield null, in which case the call is skipped and Unit is
                // still returned.
                if (mainActivity != null) {
                    int height = BaseActivity.actionBarHeight;
                    mainActivity.matchesFragment(null);
                }
                return Unit.INSTANCE;
        }
    }
}
