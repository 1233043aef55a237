/*
 * Captures the arguments of one outlined-button call and replays them when Compose restarts that
 * scope. invoke casts its first argument to Composer and ignores the incoming changed value. It
 * then sets bit 0 of $widthDp, runs the result through updateChangedFlags and passes it together
 * with $flags as the two trailing int words.
 */
package app.ui3;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.material3.ButtonColors;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda for ClickableCardKt.AppOutlinedButton. Its captured arguments match
 * SectionComposeAction's.
 */
public final class ListComposeAction implements Function2 {
  /**
   * Handed to AppOutlinedButton unchanged as its last int argument.
   */
  public final int $flags;
  public final Function0 $onClick;
  public final Modifier $modifier;
  public final boolean $enabled;
  public final boolean $selected;
  public final Shape $textStyle;
  public final ButtonColors $interaction;
  public final BorderStroke $colors;
  public final PaddingValues $padding;
  public final MutableInteractionSource $visualTransform;
  public final Function3 $content;
  /**
   * Holds a changed-flag word for AppOutlinedButton, not a width.
   */
  public final int $widthDp;

  public ListComposeAction(Function0 onClick, Modifier modifier, boolean enabled, boolean selected, Shape textStyle, ButtonColors interaction, BorderStroke colors, PaddingValues padding, MutableInteractionSource visualTransform, Function3 content, int widthDp, int flags) {
    this.$onClick = onClick;
    this.$modifier = modifier;
    this.$enabled = enabled;
    this.$selected = selected;
    this.$textStyle = textStyle;
    this.$interaction = interaction;
    this.$colors = colors;
    this.$padding = padding;
    this.$visualTransform = visualTransform;
    this.$content = content;
    this.$widthDp = widthDp;
    this.$flags = flags;
  }

  /**
   * Throws ClassCastException if the first argument is not a Composer.
   */
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer)composerArg;
    ((Number)changedArg).intValue();
    // Example: a stored $widthDp of 0x30 reaches updateChangedFlags as 0x31.
    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$widthDp | 1);
    ClickableCardKt.AppOutlinedButton(this.$onClick, this.$modifier, this.$enabled, this.$selected, this.$textStyle, this.$interaction, this.$colors, this.$padding, this.$visualTransform, this.$content, composer, updatedFlags, this.$flags);
    return Unit.INSTANCE;
  }
}
