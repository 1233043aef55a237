/*
 * Keeps a MarketplaceFragment, a Resource, a callback and a changed mask. Each invoke hands them,
 * with the supplied Composer, to fragment.renderBlacklistState and returns Unit.
 */
package app.callbacks3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalletia.common.model.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ResourcePanelComposable implements Function2 {
    public final MarketplaceFragment fragment;
    public final Resource resource;
    public final Function1 callback;
    public final int changed;

    public ResourcePanelComposable(MarketplaceFragment marketplaceFragment, Resource resource, Function1 function1, int i) {
        this.fragment = marketplaceFragment;
        this.resource = resource;
        this.callback = function1;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is unboxed but not used, and a null there throws. Bit 0 of the
        // stored mask is set before updateChangedFlags adjusts it.
        int a2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        this.fragment.renderBlacklistState(this.resource, this.callback, composer, a2);
        return Unit.INSTANCE;
    }
}
