/*
 * Each invoke casts the first argument to Composer, sets bit 0 of the stored flags, converts them
 * and hands them with the parking info to renderHeader, then returns Unit.
 */
package app.calnolor;

import androidx.compose.runtime.Composer;

import com.jalletia.one.obtavo.model.CalnoLorInfo2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Deferred call to CalnoLorComposables.renderHeader with the stored parking info.
 */
public final class CalnoLorHeaderContent implements Function2 {
    public final CalnoLorInfo2 parkingInfo;
    /**
     * Stored flag word. For example, 4 reaches updateChangedFlags as 5.
     */
    public final int flags;

    public CalnoLorHeaderContent(CalnoLorInfo2 parkingInfo, int flags) {
        this.parkingInfo = parkingInfo;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Throws ClassCastException if the first argument is not a Composer.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        CalnoLorComposables.renderHeader(this.parkingInfo, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
