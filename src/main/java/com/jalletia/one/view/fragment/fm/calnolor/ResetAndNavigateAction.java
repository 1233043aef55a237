package com.jalletia.one.view.fragment.fm.calnolor;

import com.jalletia.one.obtavo.model.CalnoLorInfo2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAndNavigateAction implements Function0 {
    public final CalnoLorFragment fragment;
    public final x6.n0_2 navController;
    public final androidx.compose.runtime.m1_2 infoState;

    public ResetAndNavigateAction(CalnoLorFragment calnoLorFragment, x6.n0_2 navController, androidx.compose.runtime.m1_2 infoState) {
        this.fragment = calnoLorFragment;
        this.navController = navController;
        this.infoState = infoState;
    }

    @Override
    public final Object invoke() {
        CalnoLorFragment calnoLorFragment = this.fragment;
        x6.n0_2 navController = this.navController;
        // The selected uri and pending info are cleared before the screen data is replaced.
        calnoLorFragment.setSelectedUri(null);
        ((androidx.compose.runtime.k3_2) calnoLorFragment.pendingInfoState).setValue(null);
        // Mask 59 is binary 111011. Only bit 2 is clear, so just the third field takes the state's
        // info and the others are kept.
        calnoLorFragment.setScreenData(CalnoLorFragment.ScreenData.copy$default(calnoLorFragment.getScreenData(), null, null, (CalnoLorInfo2) this.infoState.getValue(), null, null, null, 59));
        androidx.navigation.e_2.n(navController, CalnoLorSerializerHolder2.INSTANCE);
        return Unit.INSTANCE;
    }
}
