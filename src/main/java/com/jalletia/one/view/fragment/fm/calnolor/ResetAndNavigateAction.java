/*
 * Clears the fragment's selected URI and pending info, copies the info currently held in the
 * captured state into the third screen-data field, then navigates to the route held by
 * CalnoLorSerializerHolder2.
 */
package com.jalletia.one.view.fragment.fm.calnolor;

import com.jalletia.one.obtavo.model.CalnoLorInfo2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.MutableState;

public final class ResetAndNavigateAction implements Function0 {
    public final CalnoLorFragment fragment;
    public final NavHostController navController;
    public final MutableState infoState;

    public ResetAndNavigateAction(CalnoLorFragment calnoLorFragment, NavHostController navController, MutableState infoState) {
        this.fragment = calnoLorFragment;
        this.navController = navController;
        this.infoState = infoState;
    }

    @Override
    public final Object invoke() {
        CalnoLorFragment calnoLorFragment = this.fragment;
        NavHostController navController = this.navController;
        calnoLorFragment.setSelectedUri(null);
        ((MutableState) calnoLorFragment.pendingInfoState).setValue(null);
        // Mask 59 (binary 111011) clears only bit 2, so copy$default replaces the third field and
        // keeps the other five from the current screen data.
        calnoLorFragment.setScreenData(CalnoLorFragment.ScreenData.copy$default(calnoLorFragment.getScreenData(), null, null, (CalnoLorInfo2) this.infoState.getValue(), null, null, null, 59));
        navController.navigate(CalnoLorSerializerHolder2.INSTANCE);
        return Unit.INSTANCE;
    }
}
