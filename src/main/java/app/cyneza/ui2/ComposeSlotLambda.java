/*
 * Function2 that, given a Composer, calls the held fragment's showCyneZa with that Composer and
 * freshly derived change flags.
 */
package app.cyneza.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeSlotLambda implements Function2 {

    public final CyneZaFragment fragment;

    public ComposeSlotLambda(CyneZaFragment cyneZaFragment, int changedFlags) {
        this.fragment = cyneZaFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second an Integer, or the casts throw
        // ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags passed on come from updateChangedFlags(1), not from the second argument.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);

        this.fragment.showCyneZa(composer, changed);
        return Unit.INSTANCE;
    }
}
