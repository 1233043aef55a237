/*
 * Recompose restart block for AnimatedSection. It holds the colour, elevation, enabled state,
 * padding and style lambda of an earlier call and replays them with the composer it is handed,
 * passing the captured flags with the low bit set.
 */
package app.ui2;

import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that re-invokes {@link CollapsiblePanelKt#AnimatedSection} with the given composer
 * and updated changed flags.
 */
public final class PanelContent implements Function2 {
    /**
     * Captured once in the constructor and passed unchanged on every restart.
     */
    public final long color;
    public final float elevation;
    public final boolean enabled;
    public final PaddingValuesImpl padding;
    public final ComposableLambdaImpl style;
    public final int flags;

    public PanelContent(long color, float elevation, boolean enabled, PaddingValuesImpl padding, ComposableLambdaImpl style, int flags) {this.color = color;this.elevation = elevation;this.enabled = enabled;this.padding = padding;this.style = style;this.flags = flags;}

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer $composer2 = (Composer) $composer;
        ((Integer) $changed).intValue();
        // Sets the low bit over the captured flags; for example, flags 0 becomes 1, and 2 becomes
        // 3.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // The argument order must match AnimatedSection. color is a long and elevation a float, so
        // they must not be swapped.
        CollapsiblePanelKt.AnimatedSection(color, elevation, enabled, padding, style, $composer2, $dirty);
        return Unit.INSTANCE;
    }
}
