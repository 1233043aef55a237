/*
 * Calls fragment.Content with the given Composer each time it is invoked, keeping no state besides
 * the fragment.
 */
package app.callbacks3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentComposable implements Function2 {
    public final MarketplaceFragment fragment;

    // The int argument is accepted but not used.
    public ScreenContentComposable(MarketplaceFragment marketplaceFragment, int i) {
        this.fragment = marketplaceFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // No stored mask is kept, so the flags always start from the literal 1 before
        // updateChangedFlags.
        int a2 = RecomposeScopeImplKt.updateChangedFlags(1);
        this.fragment.Content(composer, a2);
        return Unit.INSTANCE;
    }
}
