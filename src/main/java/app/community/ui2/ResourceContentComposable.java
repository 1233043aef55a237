/*
 * Lets Compose re-run PostDetailFragment.BlackListEffect with a captured Resource and action
 * callback. Unlike the fixed-mask lambdas, it keeps the changed mask given at construction and
 * reuses it on every call.
 */
package app.community.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalletia.common.model.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ResourceContentComposable implements Function2 {
    public final int changed;
    public final Function1 onAction;
    public final Resource resource;
    public final PostDetailFragment owner;

    public ResourceContentComposable(PostDetailFragment postDetailFragment, Resource resource, Function1 function1, int i) {
        this.owner = postDetailFragment;
        this.resource = resource;
        this.onAction = function1;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Or-ing 1 sets the lowest bit and keeps the rest: a saved mask of 6 reaches
        // updateChangedFlags as 7, and 7 stays 7.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        this.owner.BlackListEffect(this.resource, this.onAction, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
