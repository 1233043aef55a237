/*
 * On each invoke, casts the first argument to Composer and calls CalnoLorFeesKt.FeeBreakdown. The
 * call carries the stored title and parking info and a flag word built from the constant 1.
 * Nothing else is held, so repeated calls send identical arguments apart from the Composer.
 */
package app.calnolor;

import androidx.compose.runtime.Composer;

import com.jalletia.one.obtavo.model.CalnoLorInfo2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Deferred call to CalnoLorFeesKt.FeeBreakdown with the stored title and parking info.
 */
public final class CalnoLorTitleContent implements Function2 {
    public final String title;
    public final CalnoLorInfo2 parkingInfo;

    public CalnoLorTitleContent(String title, CalnoLorInfo2 parkingInfo, int flags) {
        this.title = title;
        this.parkingInfo = parkingInfo;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Flags start from the constant 1 rather than from any stored value.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        CalnoLorFeesKt.FeeBreakdown(this.title, this.parkingInfo, (androidx.compose.runtime.Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
