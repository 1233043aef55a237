/*
 * Holds five strings and a modifier. On invoke, it passes them in constructor order, with the
 * Composer, to VehicleCardComponentsKt.VehicleInfoCard. The flag word comes from a fixed constant
 * rather than a stored field, so every call sends the same flags.
 */
package app.calnolor;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CalnoLorFieldsContent implements Function2 {
    /**
     * All five strings share one type, so swapping two of them in the constructor or the call
     * compiles and shows the wrong text.
     */
    public final String title;
    public final String subtitle;
    public final String detail;
    public final String label;
    public final String value;
    public final Modifier modifier;

    public CalnoLorFieldsContent(String title, String subtitle, String detail, String label, String value, Modifier modifier, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.label = label;
        this.value = value;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // A first argument that is not a Composer throws ClassCastException.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The constant is converted afresh on each call and does not depend on any field.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(196657);
        VehicleCardComponentsKt.VehicleInfoCard(this.title, this.subtitle, this.detail, this.label, this.value, this.modifier, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
