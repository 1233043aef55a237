package app.ui2;

import androidx.compose.foundation.layout.s1_2;
import androidx.compose.runtime.h2_2;
import androidx.compose.runtime.j_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that re-invokes {@link CollapsiblePanelKt#AnimatedSection} with the given composer
 * and updated changed flags.
 */
public final class PanelContent implements Function2 {
    public final long color;
    public final float elevation;
    public final boolean enabled;
    public final s1_2 padding;
    public final o2.b_2 style;
    /**
     * These are the caller's changed flags, kept so that invoke can pass them back.
     */
    public final int flags;

    public PanelContent(long color, float elevation, boolean enabled, s1_2 padding, o2.b_2 style, int flags) {this.color = color;this.elevation = elevation;this.enabled = enabled;this.padding = padding;this.style = style;this.flags = flags;}

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        j_2 $composer2 = (j_2) $composer;
        ((Integer) $changed).intValue();
        // Bit 1 is set on the captured flags, so 2 becomes 3 and odd values stay as they are.
        int $dirty = h2_2.a(flags | 1);
        // Keep this order matching AnimatedSection. Color is a long and elevation a float, and a
        // swap between numeric parameters may still compile.
        CollapsiblePanelKt.AnimatedSection(color, elevation, enabled, padding, style, $composer2, $dirty);
        return Unit.INSTANCE;
    }
}
