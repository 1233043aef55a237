/*
 * Lets Compose re-run PostDetailFragment.resourceView for the Resource captured at construction.
 * invoke casts its first argument to Composer, unboxes but does not use the second, and passes the
 * mask from updateChangedFlags(1).
 */
package app.community.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalletia.common.model.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResourceComposable implements Function2 {
    public final Resource resource;
    public final PostDetailFragment owner;

    public ResourceComposable(PostDetailFragment postDetailFragment, Resource resource, int i) {
        this.owner = postDetailFragment;
        this.resource = resource;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        this.owner.resourceView(this.resource, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
