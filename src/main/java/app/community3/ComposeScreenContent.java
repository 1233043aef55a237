/*
 * Adapts MainListingFragment.ListingContent into a two-argument Compose content lambda. The first
 * argument is taken as the Composer, and the listing id comes from the stored field.
 */
package app.community3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeScreenContent implements Function2 {
    /**
     * Listing id passed unchanged to ListingContent on every invocation.
     */
    public final long id;
    public final MainListingFragment composeScreen;

    /**
     * The trailing int argument is not stored. invoke always passes the value from RecomposeScopeImplKt.updateChangedFlags(1)
     * instead.
     */
    public ComposeScreenContent(MainListingFragment mainListingFragment, long j, int i) {
        this.composeScreen = mainListingFragment;
        this.id = j;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i;
        i = RecomposeScopeImplKt.updateChangedFlags(1);
        this.composeScreen.ListingContent(this.id, (Composer) obj, i);
        return Unit.INSTANCE;
    }
}
