/*
 * Captures a MarketplaceFragment, a boolean, a Resource and a changed mask. On each invoke it
 * calls fragment.renderPostDetails again with those values and the Composer it is given, then
 * returns Unit.
 */
package app.callbacks3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalletia.common.model.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanResourceComposable implements Function2 {
    public final MarketplaceFragment fragment;
    public final boolean flag;
    public final Resource resource;
    public final int changed;

    public BooleanResourceComposable(MarketplaceFragment marketplaceFragment, boolean z, Resource resource, int i) {
        this.fragment = marketplaceFragment;
        this.flag = z;
        this.resource = resource;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The second argument is only cast and checked, so a null or non-Integer value throws, and
        // its number is never used. Bit 0 of the stored mask is set before updateChangedFlags
        // adjusts it.
        int a2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        this.fragment.renderPostDetails(this.flag, this.resource, composer, a2);
        return Unit.INSTANCE;
    }
}
