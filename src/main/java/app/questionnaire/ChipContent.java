/*
 * Restart lambda that calls QuestionnaireButtons.CancelButton again with the ten captured
 * arguments and the composer it is given. The integer passed to invoke is only unboxed, so a null
 * or non-Integer value throws before the call.
 */
package app.questionnaire;

import colors.ColorHolder;

import material.ButtonBorder;
import material.ButtonColorSet;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import paint.Brush;

import runtime.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChipContent implements Function2 {
    /**
     * Click callback forwarded to CancelButton. This class never calls it itself.
     */
    public final Function0 $onClick;
    public final Modifier $modifier;
    public final boolean $visible;
    public final ColorHolder $buttonShape;
    public final ButtonColorSet $colors;
    public final ButtonBorder $border;
    public final PaddingValues $contentPadding;
    public final Brush $brush;
    public final long $color;
    public final ComposableLambda $content;

    public ChipContent(Function0 onClick, Modifier modifier, boolean visible, ColorHolder buttonShape, ButtonColorSet colors, ButtonBorder border, PaddingValues contentPadding, Brush brush, long color, ComposableLambda content, int changed) {
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$visible = visible;
        this.$buttonShape = buttonShape;
        this.$colors = colors;
        this.$border = border;
        this.$contentPadding = contentPadding;
        this.$brush = brush;
        this.$color = color;
        this.$content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object num) {
        ((Integer) num).intValue();
        // The flags are a constant run through updateChangedFlags and are not taken from the
        // original call. Every replay therefore reports the same change state for these arguments.
        QuestionnaireButtons.CancelButton(this.$onClick, this.$modifier, this.$visible, this.$buttonShape, this.$colors, this.$border, this.$contentPadding, this.$brush, this.$color, this.$content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
