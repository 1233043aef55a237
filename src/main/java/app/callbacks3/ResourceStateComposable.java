/*
 * Keeps a MarketplaceFragment, a Resource, a callback and a changed mask. Each invoke passes them,
 * with the Composer it gets, to fragment.renderCategories and returns Unit.
 */
package app.callbacks3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalletia.common.model.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ResourceStateComposable implements Function2 {
    public final MarketplaceFragment fragment;
    public final Resource resource;
    public final Function1 callback;
    public final int changed;

    public ResourceStateComposable(MarketplaceFragment marketplaceFragment, Resource resource, Function1 function1, int i) {
        this.fragment = marketplaceFragment;
        this.resource = resource;
        this.callback = function1;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The second argument is only unboxed, so a null there throws. The stored mask has bit 0
        // set and then goes through updateChangedFlags.
        int a2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        this.fragment.renderCategories(this.resource, this.callback, composer, a2);
        return Unit.INSTANCE;
    }
}
