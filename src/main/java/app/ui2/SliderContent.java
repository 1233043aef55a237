package app.ui2;

import androidx.compose.runtime.h2_2;
import androidx.compose.runtime.j_2;

import app.layout.Alignments;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that re-invokes {@link CollapsiblePanelKt#CollapsiblePanel} with the given composer.
 */
public final class SliderContent implements Function2 {
    public final float width;
    public final float height;
    public final Function1 onValueChange;
    public final long color;
    public final o2.b_2 textStyle;
    public final o2.b_2 labelStyle;
    public final long background;
    public final Alignments shape;
    public final o2.b_2 hintStyle;
    public final Function1 onClick;
    public final Function1 onChange;

    /**
     * The changed argument is accepted but not kept; invoke passes its own fixed flags.
     */
    public SliderContent(float width, float height, Function1 onValueChange, long color, o2.b_2 textStyle, o2.b_2 labelStyle, long background, Alignments shape, o2.b_2 hintStyle, Function1 onClick, Function1 onChange, int changed) {this.width = width;this.height = height;this.onValueChange = onValueChange;this.color = color;this.textStyle = textStyle;this.labelStyle = labelStyle;this.background = background;this.shape = shape;this.hintStyle = hintStyle;this.onClick = onClick;this.onChange = onChange;}

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        j_2 $composer2 = (j_2) $composer;
        ((Integer) $changed).intValue();
        // This fixed flag value goes through h2_2.a unchanged by anything captured here.
        int $dirty = h2_2.a(807075841);
        // Keep this order matching CollapsiblePanel. Color and background are both long, the three
        // o2.b_2 styles share a type, and so do the Function1 callbacks, so a swap still compiles.
        CollapsiblePanelKt.CollapsiblePanel(width, height, onValueChange, color, textStyle, labelStyle, background, shape, hintStyle, onClick, onChange, $composer2, $dirty);
        return Unit.INSTANCE;
    }
}
