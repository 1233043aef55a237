/*
 * Calls CalnoLorComposables.renderDetailCard again with a captured CalnoLorInfo2 and modifier when
 * invoked with a Composer. It carries over the changed mask captured at construction.
 */
package app.calnolor;

import com.jalletia.one.obtavo.model.CalnoLorInfo2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ParkingInfoModifierLambda implements Function2 {

    public final CalnoLorInfo2 calnoLorInfo;

    public final Modifier modifier;

    public final int changed;

    public ParkingInfoModifierLambda(CalnoLorInfo2 calnoLorInfo2, Modifier modifier, int i2) {
        this.calnoLorInfo = calnoLorInfo2;
        this.modifier = modifier;
        this.changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The stored mask keeps its bits and gains bit 0; for example, 2 becomes 3.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CalnoLorInfo2 calnoLorInfo2 = this.calnoLorInfo;
        Modifier modifier = this.modifier;
        CalnoLorComposables.renderDetailCard(calnoLorInfo2, modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
