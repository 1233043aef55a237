/*
 * Keeps only a modifier. On each invoke it calls TopUpScreensKt.TopUpSteps with that modifier, the
 * Composer and a flag word converted from a fixed constant.
 */
package app.calnolor;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ParkingScreenContent implements Function2 {
    public final Modifier modifier;

    public ParkingScreenContent(Modifier modifier, int flags) {
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Throws ClassCastException if the first argument is not a Composer.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
        // The flag word never depends on stored state, so every call passes identical flags.
        TopUpScreensKt.TopUpSteps(this.modifier, (androidx.compose.runtime.Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
