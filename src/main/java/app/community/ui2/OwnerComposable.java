package app.community.ui2;

import androidx.compose.runtime.h2_2;
import androidx.compose.runtime.j_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OwnerComposable implements Function2 {
    public final PostDetailFragment owner;

    /**
     * The int argument is not kept; ownerContent always receives flags derived from 1.
     */
    public OwnerComposable(PostDetailFragment postDetailFragment, int i) {
        this.owner = postDetailFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        ((Integer) obj2).intValue();
        int changedFlags = h2_2.a(1);
        this.owner.ownerContent(composer, changedFlags);
        return Unit.INSTANCE;
    }
}
