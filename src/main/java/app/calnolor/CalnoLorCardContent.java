/*
 * Instances may be invoked any number of times. Each call reconverts the stored flag word and
 * passes the same parking info and modifier, then returns Unit.
 */
package app.calnolor;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.jalletia.one.obtavo.model.CalnoLorInfo2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Deferred call to CalnoLorComposables.renderCard with the stored parking info and modifier.
 */
public final class CalnoLorCardContent implements Function2 {
    public final CalnoLorInfo2 parkingInfo;
    public final Modifier modifier;
    public final int flags;

    public CalnoLorCardContent(CalnoLorInfo2 parkingInfo, Modifier modifier, int flags) {
        this.parkingInfo = parkingInfo;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Throws ClassCastException unless the first argument is a Composer.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is set before conversion, so a stored flag of 0 reaches updateChangedFlags as 1,
        // and a stored 1 stays 1.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        CalnoLorComposables.renderCard(this.parkingInfo, this.modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
