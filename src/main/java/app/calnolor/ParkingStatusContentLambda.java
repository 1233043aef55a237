/*
 * Calls CalnoLorComposables.calnoLorCard again when invoked with a Composer. It passes the
 * captured CalnoLorInfo2, the selected flag, a modifier and a callback, and reuses the changed
 * mask captured at construction.
 */
package app.calnolor;

import com.jalletia.one.obtavo.model.CalnoLorInfo2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ParkingStatusContentLambda implements Function2 {

    public final CalnoLorInfo2 calnoLorInfo;

    /**
     * Passed unchanged as the second argument of calnoLorCard.
     */
    public final boolean selected;

    public final Modifier modifier;

    public final Function1 callback;

    public final int changed;

    public ParkingStatusContentLambda(CalnoLorInfo2 calnoLorInfo2, boolean z, Modifier modifier, Function1 function1, int i2) {
        this.calnoLorInfo = calnoLorInfo2;
        this.selected = z;
        this.modifier = modifier;
        this.callback = function1;
        this.changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is forced on and the stored bits stay; for example, a stored 8 gives 9 before
        // updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CalnoLorInfo2 calnoLorInfo2 = this.calnoLorInfo;
        boolean z = this.selected;
        Modifier modifier = this.modifier;
        Function1 function1 = this.callback;
        CalnoLorComposables.calnoLorCard(calnoLorInfo2, z, modifier, function1, composer, flags);
        return Unit.INSTANCE;
    }
}
