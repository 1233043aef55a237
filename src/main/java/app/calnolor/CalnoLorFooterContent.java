/*
 * On invoke, reconverts the stored flag word and forwards only the parking info and the Composer
 * to CalnoLorComposables.renderDetails. No modifier is stored or passed.
 */
package app.calnolor;

import com.jalletia.one.obtavo.model.CalnoLorInfo2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Deferred call to CalnoLorComposables.renderDetails with the stored parking info.
 */
public final class CalnoLorFooterContent implements Function2 {
    public final CalnoLorInfo2 parkingInfo;
    /**
     * Flag word. Bit 0 is set in invoke, so 0 becomes 1 and 1 stays 1.
     */
    public final int flags;

    public CalnoLorFooterContent(CalnoLorInfo2 parkingInfo, int flags) {
        this.parkingInfo = parkingInfo;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // A non-Composer first argument throws ClassCastException.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        CalnoLorComposables.renderDetails(this.parkingInfo, composer, changedFlags);
        // Always returns Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
