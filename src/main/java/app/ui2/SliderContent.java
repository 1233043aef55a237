package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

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
    public final ComposableLambdaImpl textStyle;
    public final ComposableLambdaImpl labelStyle;
    public final long background;
    public final Alignments shape;
    public final ComposableLambdaImpl hintStyle;
    public final Function1 onClick;
    public final Function1 onChange;

    /**
     * The changed argument is accepted but not kept; invoke passes its own fixed flags.
     */
    public SliderContent(float width, float height, Function1 onValueChange, long color, ComposableLambdaImpl textStyle, ComposableLambdaImpl labelStyle, long background, Alignments shape, ComposableLambdaImpl hintStyle, Function1 onClick, Function1 onChange, int changed) {this.width = width;this.height = height;this.onValueChange = onValueChange;this.color = color;this.textStyle = textStyle;this.labelStyle = labelStyle;this.background = background;this.shape = shape;this.hintStyle = hintStyle;this.onClick = onClick;this.onChange = onChange;}

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer $composer2 = (Composer) $composer;
        ((Integer) $changed).intValue();
        // This fixed flag value goes through RecomposeScopeImplKt.updateChangedFlags unchanged by anything captured here.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(807075841);
        // Keep this order matching CollapsiblePanel. Color and background are both long, the three
        // ComposableLambdaImpl styles share a type, and so do the Function1 callbacks, so a swap still compiles.
        CollapsiblePanelKt.CollapsiblePanel(width, height, onValueChange, color, textStyle, labelStyle, background, shape, hintStyle, onClick, onChange, $composer2, $dirty);
        return Unit.INSTANCE;
    }
}
