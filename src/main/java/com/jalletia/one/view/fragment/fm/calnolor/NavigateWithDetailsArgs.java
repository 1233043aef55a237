/*
 * Reads the current info from the captured state and navigates to a
 * TerminateApplicationScreenRoute built from its record id, commencement date and end date. A
 * missing info or missing field falls back to a default, so the route is always built.
 */
package com.jalletia.one.view.fragment.fm.calnolor;

import com.jalletia.one.obtavo.model.CalnoLorInfo2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class NavigateWithDetailsArgs implements Function0 {
    public final NavHostController navController;
    public final MutableState infoState;

    public NavigateWithDetailsArgs(NavHostController navController, MutableState infoState) {
        this.navController = navController;
        this.infoState = infoState;
    }

    @Override
    public final Object invoke() {
        // The state is only read here, never written.
        State infoState = this.infoState;
        CalnoLorInfo2 calnoLorInfo2 = (CalnoLorInfo2) infoState.getValue();
        Long boxedRecordId;
        // A null info or null record id gives 0, for example an info whose record id is null
        // yields route id 0L, while 42 unboxes to 42L.
        long recordId = (calnoLorInfo2 == null || (boxedRecordId = calnoLorInfo2.getRecordId()) == null) ? 0L : boxedRecordId;
        CalnoLorInfo2 calnoLorInfo22 = (CalnoLorInfo2) infoState.getValue();
        String str = null;
        String commencementDate = calnoLorInfo22 != null ? calnoLorInfo22.getCommencementDate() : null;
        // A null commencement date becomes an empty string, and the end date below is handled the
        // same way, so the route never receives null text.
        if (commencementDate == null) {
            commencementDate = "";
        }
        CalnoLorInfo2 calnoLorInfo23 = (CalnoLorInfo2) infoState.getValue();
        if (calnoLorInfo23 != null) {
            str = calnoLorInfo23.getEndDate();
        }
        if (str == null) {
            str = "";
        }
        this.navController.navigate(new TerminateApplicationScreenRoute(recordId, commencementDate, str));
        return Unit.INSTANCE;
    }
}
