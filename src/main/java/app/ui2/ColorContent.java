/*
 * Recompose restart block for Backdrop. It replays the captured tint, shape and content with the
 * composer it is handed.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.layout.Alignments;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that re-invokes {@link CollapsiblePanelKt#Backdrop} with the given composer
 * and updated changed flags.
 */
public final class ColorContent implements Function2 {
    public final long tint;
    public final Alignments shape;
    public final Function2 content;
    public final int flags;

    public ColorContent(long tint, Alignments shape, Function2 content, int flags) {this.tint = tint;this.shape = shape;this.content = content;this.flags = flags;}

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer $composer2 = (Composer) $composer;
        ((Integer) $changed).intValue();
        // Sets the low bit over the captured flags before the update; for example, flags 6 becomes
        // 7, and 7 stays 7.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // tint is a long, so it must stay first to match Backdrop's signature.
        CollapsiblePanelKt.Backdrop(tint, shape, content, $composer2, $dirty);
        return Unit.INSTANCE;
    }
}
