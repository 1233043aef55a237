/*
 * Restart block that redraws RetailSections.LoadingPlaceholder, with only a captured modifier as
 * input.
 */
package app.community.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierComposable implements Function2 {
    public final Modifier modifier;

    public ModifierComposable(Modifier modifier, int ignored) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object o2) {
        Composer composer2 = (Composer) composer;
        ((Integer) o2).intValue();
        // The constant 7 goes through updateChangedFlags in place of the constructor's ignored
        // int.
        int i = RecomposeScopeImplKt.updateChangedFlags(7);
        RetailSections.LoadingPlaceholder(modifier, (Composer) composer2, i);
        return Unit.INSTANCE;
    }
}
