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
        // The selected uri is cleared before screen data changes and the new route is pushed.
        this.fragment.setSelectedUri(null);
        // Mask 31 marks the first five arguments as defaults, so only the CalnoLorInfo2 value
        // is replaced.
        this.fragment.setScreenData(CalnoLorFragment.ScreenData.copy$default(this.fragment.getScreenData(), null, null, null, null, null, (CalnoLorInfo2) this.infoState.getValue(), 31));
        // The new route carries the same offline payment type as the current one.
        this.viewModel.navigate(new UploadScreenshotRoute(this.route.type));
        return Unit.INSTANCE;
    }
}
