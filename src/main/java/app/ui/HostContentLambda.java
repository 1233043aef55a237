/*
 * Composable content that, each time Compose invokes it, calls the owner's ScreenContent with the
 * composer and changed flags built from a fixed value.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable content that renders the owner's screen.
public final class HostContentLambda implements Function2 {
    public final CommunityFragment owner;
    public HostContentLambda(CommunityFragment owner, int i) {
        this.owner = owner;
    }
    @Override public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 a non-null Integer, or the casts throw.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue(); // Cannot be null
        int currentRecomposeScopeChangedBy = RecomposeScopeImplKt.updateChangedFlags(1);
        this.owner.ScreenContent(composer, currentRecomposeScopeChangedBy);
        return Unit.INSTANCE;
    }
}
