/*
 * Back-press callback for the event details fragment. When the fragment's sheet is open it asks
 * the host activity to navigate to null and does not pop. Otherwise it hands the captured nav
 * controller to the fragment's navigateBack.
 */
package com.jalletia.one.view.fragment.community.events;

import com.jalletia.one.view.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavHostController;

public final class BackNavigationHandler implements Function0 {
    public final CommunityEventDetailsFragment fragment;
    public final NavHostController navController;

    public BackNavigationHandler(CommunityEventDetailsFragment fragment, NavHostController navController) {
        this.fragment = fragment;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        // sheetOpen is read each time the handler runs, not when it is built, so one instance
        // keeps up with later sheet changes.
        if (this.fragment.sheetOpen) {
            MainActivity mainActivity = this.fragment.getMainActivity();
            if (mainActivity != null) {
                // With no host activity the call does nothing at all; it does not fall back to
                // navigateBack.
                mainActivity.navigateTo(null);
            }
        } else {
            this.fragment.navigateBack(this.navController);
        }
        return Unit.INSTANCE;
    }
}
