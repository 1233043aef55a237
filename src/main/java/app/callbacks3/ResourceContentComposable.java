/*
 * Holds a MarketplaceFragment, a Resource, a callback and a changed mask. Each invoke calls
 * fragment.renderSettings with them and the given Composer, then returns Unit.
 */
package app.callbacks3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalletia.common.model.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ResourceContentComposable implements Function2 {
    public final MarketplaceFragment fragment;
    public final Resource resource;
    public final Function1 callback;
    public final int changed;

    public ResourceContentComposable(MarketplaceFragment marketplaceFragment, Resource resource, Function1 function1, int i) {
        this.fragment = marketplaceFragment;
        this.resource = resource;
        this.callback = function1;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // intValue on the second argument only unboxes it, so a null there throws. The stored mask
        // gets bit 0 set and is then adjusted by updateChangedFlags.
        int a2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        this.fragment.renderSettings(this.resource, this.callback, composer, a2);
        return Unit.INSTANCE;
    }
}
