/*
 * Confirms an offline-payment step in three ordered steps. It clears the fragment's selected Uri,
 * then stores the CalnoLorInfo2 currently held in infoState into the fragment's ScreenData.
 * Finally it navigates to a new UploadScreenshotRoute that has the same type as the current
 * OfflinePaymentScreenRoute.
 */
package com.jalletia.one.view.fragment.fm.calnolor;

import com.jalletia.one.obtavo.model.CalnoLorInfo2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.MutableState;

public final class ConfirmCalnoLorAction implements Function0 {
    public final MutableState infoState;
    public final NavHostController viewModel;
    public final OfflinePaymentScreenRoute route;
    public final CalnoLorFragment fragment;

    public ConfirmCalnoLorAction(CalnoLorFragment calnoLorFragment, NavHostController navController, OfflinePaymentScreenRoute offlinePaymentScreenRoute, MutableState infoState) {
        this.fragment = calnoLorFragment;
        this.viewModel = navController;
        this.route = offlinePaymentScreenRoute;
        this.infoState = infoState;
    }

    @Override
    public final Object invoke() {
        this.fragment.setSelectedUri(null);
        // The first five records are kept, so only the CalnoLorInfo2 value is replaced.
        CalnoLorFragment.ScreenData data = this.fragment.getScreenData();
        this.fragment.setScreenData(data.copy(data.getOnlinePaymentScreenRoute(), data.getChangeVehicleScreenRoute(), data.getRenewApplicationScreenRoute(), data.getCancelApplicationScreenRoute(), data.getTerminateApplicationScreenRoute(), (CalnoLorInfo2) this.infoState.getValue()));
        // Navigation comes last, after the Uri is cleared and the info is stored. The info is read
        // from infoState at invoke time, not at construction.
        this.viewModel.navigate(new UploadScreenshotRoute(this.route.getType()));
        return Unit.INSTANCE;
    }
}
