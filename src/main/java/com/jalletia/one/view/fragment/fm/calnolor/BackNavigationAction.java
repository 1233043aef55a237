/*
 * A back action for CalnoLorFragment that first clears the fragment's error message. With no
 * application id it pops the NavHostController back stack. With an id it asks the fragment's main
 * activity to navigate back. If an id is set but no activity is attached, nothing navigates and
 * only the error is cleared.
 */
package com.jalletia.one.view.fragment.fm.calnolor;

import com.jalletia.one.view.activity.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavHostController;

public final class BackNavigationAction implements Function0 {
    public final CalnoLorFragment fragment;
    public final NavHostController viewModel;

    public BackNavigationAction(CalnoLorFragment calnoLorFragment, NavHostController navController) {
        this.fragment = calnoLorFragment;
        this.viewModel = navController;
    }

    @Override
    public final Object invoke() {
        this.fragment.setErrorMessage(null);
        // Without an application id, go back inside the nav graph; otherwise leave via the activity
        if (this.fragment.getApplicationId() == null) {
            this.viewModel.popBackStack();
        } else {
            BaseActivity mainActivity = this.fragment.getMainActivity();
            if (mainActivity != null) {
                int flags = BaseActivity.stableFlags;
                mainActivity.navigateBack(null);
            }
        }
        return Unit.INSTANCE;
    }
}
