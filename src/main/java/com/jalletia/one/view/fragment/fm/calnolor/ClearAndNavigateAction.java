/*
 * Clears the fragment's form state, selected URI and selection, then stores the info currently
 * held in the captured state into the screen data and navigates to the route held by
 * RouteSerializerHolder. It is a no-argument callback, so every input comes from the fragment,
 * controller and state captured at construction.
 */
package com.jalletia.one.view.fragment.fm.calnolor;

import com.jalletia.one.obtavo.model.CalnoLorInfo2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.MutableState;

public final class ClearAndNavigateAction implements Function0 {
    public final CalnoLorFragment fragment;
    public final NavHostController navController;
    public final MutableState infoState;

    public ClearAndNavigateAction(CalnoLorFragment calnoLorFragment, NavHostController navController, MutableState infoState) {
        this.fragment = calnoLorFragment;
        this.navController = navController;
        this.infoState = infoState;
    }

    @Override
    public final Object invoke() {
        CalnoLorFragment calnoLorFragment = this.fragment;
        NavHostController navController = this.navController;
        ((MutableState) calnoLorFragment.formState).setValue(null);
        calnoLorFragment.setSelectedUri(null);
        calnoLorFragment.setSelection(null);
        // Mask 61 (binary 111101) clears only bit 1, so copy$default replaces just the second
        // field with the info read from infoState at invoke time and keeps the other five from the
        // current screen data.
        calnoLorFragment.setScreenData(CalnoLorFragment.ScreenData.copy$default(calnoLorFragment.getScreenData(), null, (CalnoLorInfo2) this.infoState.getValue(), null, null, null, null, 61));
        // Screen data is written before this call, so anything reading getScreenData during
        // navigation sees the new info.
        navController.navigate(RouteSerializerHolder.INSTANCE);
        return Unit.INSTANCE;
    }
}
