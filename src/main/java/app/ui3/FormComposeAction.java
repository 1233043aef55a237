/*
 * Holds every argument of one text field call so Compose can run it again with a fresh Composer.
 * The constructor sets all fields once and they are only read after that. invoke casts its first
 * argument to Composer and drops the incoming changed value after checking it is a Number. It then
 * rebuilds changed-flag words from the stored ints and passes every field to OutlinedTextField in
 * constructor order.
 */
package app.ui3;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.Alignment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for OutlinedTextField. It holds every argument of the original call,
 * including three int flag words and a final int.
 */
public final class FormComposeAction implements Function2 {
  /**
   * Passed to OutlinedTextField as the last int argument, without going through
   * updateChangedFlags.
   */
  public final int $flags;
  public final String $title;
  public final Function1 $onChange;
  public final Modifier $modifier;
  public final boolean $enabled;
  public final AppTextFieldTextStyles $config;
  public final Function2 $content;
  public final Function2 $trailing;
  public final Function2 $leading;
  public final VisualTransformation $colors;
  public final KeyboardOptions $interaction;
  public final KeyboardActions $shape;
  /**
   * $minLines, $maxLines and $rows are passed in this order as three adjacent ints, so they must
   * keep it.
   */
  public final int $minLines;
  public final int $maxLines;
  public final int $rows;
  public final MutableInteractionSource $keyboard;
  public final Shape $textStyle;
  public final TextFieldColors $visualTransform;
  public final PaddingValues $padding;
  public final AppTextFieldThickness $viewState;
  public final Alignment.Vertical $alignment;
  /**
   * $widthDp, $heightDp and $spacingDp are changed-flag words, not sizes; invoke runs them through
   * updateChangedFlags.
   */
  public final int $widthDp;
  public final int $heightDp;
  public final int $spacingDp;

  /**
   * No checks are made, so null arguments are stored as given.
   */
  public FormComposeAction(String title, Function1 onChange, Modifier modifier, boolean enabled, AppTextFieldTextStyles config, Function2 content, Function2 trailing, Function2 leading, VisualTransformation colors, KeyboardOptions interaction, KeyboardActions shape, int minLines, int maxLines, int rows, MutableInteractionSource keyboard, Shape textStyle, TextFieldColors visualTransform, PaddingValues padding, AppTextFieldThickness viewState, Alignment.Vertical alignment, int widthDp, int heightDp, int spacingDp, int flags) {
    this.$title = title;
    this.$onChange = onChange;
    this.$modifier = modifier;
    this.$enabled = enabled;
    this.$config = config;
    this.$content = content;
    this.$trailing = trailing;
    this.$leading = leading;
    this.$colors = colors;
    this.$interaction = interaction;
    this.$shape = shape;
    this.$minLines = minLines;
    this.$maxLines = maxLines;
    this.$rows = rows;
    this.$keyboard = keyboard;
    this.$textStyle = textStyle;
    this.$visualTransform = visualTransform;
    this.$padding = padding;
    this.$viewState = viewState;
    this.$alignment = alignment;
    this.$widthDp = widthDp;
    this.$heightDp = heightDp;
    this.$spacingDp = spacingDp;
    this.$flags = flags;
  }

  /**
   * Argument order below must match OutlinedTextField's parameter list exactly. Many fields share a type
   * (three Function2, several ints), so a swap would still compile.
   */
  public final Object invoke(Object composerArg, Object changedArg) {
    // The cast throws ClassCastException if the first argument is not a Composer, and the next
    // line throws unless the second is a Number.
    Composer composer = (Composer)composerArg;
    ((Number)changedArg).intValue();
    // Bit 0 is forced on in the first word only, so a stored $widthDp of 6 reaches
    // updateChangedFlags as 7.
    int updatedWidth = RecomposeScopeImplKt.updateChangedFlags(this.$widthDp | 1);
    // The height word goes to updateChangedFlags as stored, with no bit set.
    int updatedHeight = RecomposeScopeImplKt.updateChangedFlags(this.$heightDp);
    int updatedSpacing = RecomposeScopeImplKt.updateChangedFlags(this.$spacingDp);
    // The Composer follows the twenty value arguments and is followed by the width and height
    // words and then $flags.
    JalletiaTextFieldKt.OutlinedTextField(this.$title, this.$onChange, this.$modifier, this.$enabled, this.$config, this.$content, this.$trailing, this.$leading, this.$colors, this.$interaction, this.$shape, this.$minLines, this.$maxLines, this.$rows, this.$keyboard, this.$textStyle, this.$visualTransform, this.$padding, this.$viewState, this.$alignment, composer, updatedWidth, updatedHeight, this.$flags);
    return Unit.INSTANCE;
  }
}
