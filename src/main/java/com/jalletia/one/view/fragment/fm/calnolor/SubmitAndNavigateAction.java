/*
 * Runs a fixed sequence on each call. It clears the error, passes a SubmitLogSupplier to
 * pendingActions, switches to tab 1 and hands the controller to the fragment's back handling. Then
 * it copies the online payment route into the screen data, passes a LoggingState, and navigates to
 * a DetailsScreenRoute with true.
 */
package com.jalletia.one.view.fragment.fm.calnolor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavHostController;

public final class SubmitAndNavigateAction implements Function0 {
    public final CalnoLorFragment fragment;
    public final NavHostController navController;

    public SubmitAndNavigateAction(CalnoLorFragment calnoLorFragment, NavHostController navController) {
        this.fragment = calnoLorFragment;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        CalnoLorFragment calnoLorFragment = this.fragment;
        NavHostController navController = this.navController;
        calnoLorFragment.setErrorMessage(null);
        calnoLorFragment.pendingActions.b(new SubmitLogSupplier(0));
        calnoLorFragment.setTabIndex(1);
        calnoLorFragment.handleBack(navController);
        // Mask 62 (binary 111110) clears only bit 0, so only the first field changes, taking the
        // screen data's own onlinePaymentScreenRoute.
        calnoLorFragment.setScreenData(CalnoLorFragment.ScreenData.copy$default(calnoLorFragment.getScreenData(), calnoLorFragment.getScreenData().onlinePaymentScreenRoute, null, null, null, null, null, 62));
        calnoLorFragment.pendingActions.b(new LoggingState(0));
        navController.navigate(new DetailsScreenRoute(true));
        return Unit.INSTANCE;
    }
}
