/*
 * Calls CalnoLorComposables.renderStatusLabel again with a captured label, value and modifier when
 * invoked with a Composer.
 */
package app.calnolor;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ParkingTitleContentLambda implements Function2 {

    public final String label;

    public final String value;

    public final Modifier modifier;

    public final int changed;

    public ParkingTitleContentLambda(String str, String str2, Modifier modifier, int i2) {
        this.label = str;
        this.value = str2;
        this.modifier = modifier;
        this.changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The stored bits are kept and bit 0 is set, so a stored 0 becomes 1 and a stored 1 stays
        // 1.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CalnoLorComposables.renderStatusLabel(this.label, this.value, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
