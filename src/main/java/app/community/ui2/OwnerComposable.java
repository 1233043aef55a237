/*
 * Lets Compose re-run PostDetailFragment.ownerContent as a two-argument restart lambda: invoke
 * casts the first argument to Composer, ignores the value of the second, and passes the mask from
 * updateChangedFlags(1).
 */
package app.community.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OwnerComposable implements Function2 {
    public final PostDetailFragment owner;

    public OwnerComposable(PostDetailFragment postDetailFragment, int i) {
        this.owner = postDetailFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        this.owner.ownerContent(composer, changedFlags);
        return Unit.INSTANCE;
    }
}
