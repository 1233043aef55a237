/*
 * Compose callback that draws CircularsFragment.Content with the given composer; the constructor's
 * kind argument is discarded.
 */
package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableRenderer implements Function2 {
    public final CircularsFragment content;

    public ComposableRenderer(CircularsFragment content, int kind) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object rin, Object ffn) {
        Composer composer = (Composer) rin;
        ((Integer) ffn).getClass();
        // The incoming Integer must be non-null, since getClass throws otherwise, but its value is
        // not used; the flags passed on come from updateChangedFlags(1).
        final int nn = RecomposeScopeImplKt.updateChangedFlags(1);
        content.Content(composer, nn);
        return Unit.INSTANCE;
    }

}
