/*
 * Navigates to a CancelApplicationScreenRoute built from the record id and end date of the info
 * read from the captured state when invoke runs.
 */
package com.jalletia.one.view.fragment.fm.calnolor;

import com.jalletia.one.obtavo.model.CalnoLorInfo2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class NavigateWithLocationArgs implements Function0 {
    public final NavHostController navController;
    public final MutableState infoState;

    public NavigateWithLocationArgs(NavHostController navController, MutableState infoState) {
        this.navController = navController;
        this.infoState = infoState;
    }

    @Override
    public final Object invoke() {
        State infoState = this.infoState;
        CalnoLorInfo2 calnoLorInfo2 = (CalnoLorInfo2) infoState.getValue();
        Long boxedRecordId;
        // A missing info or record id gives 0L; a present value such as 42 is unboxed to 42L.
        long recordId = (calnoLorInfo2 == null || (boxedRecordId = calnoLorInfo2.getRecordId()) == null) ? 0L : boxedRecordId;
        CalnoLorInfo2 calnoLorInfo22 = (CalnoLorInfo2) infoState.getValue();
        String endDate = calnoLorInfo22 != null ? calnoLorInfo22.getEndDate() : null;
        // A missing end date becomes an empty string, so the route always gets non-null text.
        if (endDate == null) {
            endDate = "";
        }
        this.navController.navigate(new CancelApplicationScreenRoute(recordId, endDate));
        return Unit.INSTANCE;
    }
}
