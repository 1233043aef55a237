/*
 * Keeps all arguments of one JalletiaTextFieldKt.FilledTextField call and replays that call with
 * the Composer passed to invoke. Unlike DetailScreenFunction, the text arrives as a TextFieldValue
 * rather than a String. There is no readOnly, placeholder, supportingText, isError or onClick, and
 * a PaddingValues fills the padding slot. The fields are final and set once, so every replay
 * passes the same values; only the composer changes between calls.
 */
package app.ui3;

import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.PaddingValues;

/**
 * Re-invokes FilledTextField with twenty captured arguments, then the composer and three flag
 * words, in the callee's order.
 */
public final class ListScreenFunction implements Function2 {

  public final Object invoke(Object composer, Object flags) {
    Composer currentComposer = (Composer)composer;
    ((Number)flags).intValue();
    // Only this first word has its lowest bit set, so changedFlags 2 goes in as 3.
    int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
    int changed1 = RecomposeScopeImplKt.updateChangedFlags(defaults);
    // extra is normalised like defaults, with no bit added, and becomes the last argument.
    int changed2 = RecomposeScopeImplKt.updateChangedFlags(extra);
    // The order must follow FilledTextField's parameters. Three Function2 slots sit side by side,
    // as do three int line counts, so a swap would still compile. Field names differ from their
    // types here: colors is a Shape, textStyleBuilder the TextFieldColors and shape the
    // AppTextFieldThickness. Match by position and type when editing.
    JalletiaTextFieldKt.FilledTextField(value, onChange, modifier, enabled, textStyles, leadingIcon, trailingIcon, label, splitter, keyboardOptions, keyboardActions, minLines, maxLines, visibleLines, interactionSource, colors, textStyleBuilder, padding, shape, alignment, currentComposer, changed, changed1, changed2);
    return Unit.INSTANCE;
  }

  /**
   * Copies each argument into its same-named field without checks.
   */
  public ListScreenFunction(TextFieldValue value, Function1 onChange, Modifier modifier, boolean enabled, AppTextFieldTextStyles textStyles, Function2 leadingIcon, Function2 trailingIcon, Function2 label, VisualTransformation splitter, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, int minLines, int maxLines, int visibleLines, MutableInteractionSource interactionSource, Shape colors, TextFieldColors textStyleBuilder, PaddingValues padding, AppTextFieldThickness shape, Alignment.Vertical alignment, int changedFlags, int defaults, int extra) {
    this.value = value;
    this.onChange = onChange;
    this.modifier = modifier;
    this.enabled = enabled;
    this.textStyles = textStyles;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.label = label;
    this.splitter = splitter;
    this.keyboardOptions = keyboardOptions;
    this.keyboardActions = keyboardActions;
    this.minLines = minLines;
    this.maxLines = maxLines;
    this.visibleLines = visibleLines;
    this.interactionSource = interactionSource;
    this.colors = colors;
    this.textStyleBuilder = textStyleBuilder;
    this.padding = padding;
    this.shape = shape;
    this.alignment = alignment;
    this.changedFlags = changedFlags;
    this.defaults = defaults;
    this.extra = extra;
  }

  public final TextFieldValue value;
  public final Function1 onChange;
  public final Modifier modifier;
  public final boolean enabled;
  public final AppTextFieldTextStyles textStyles;
  public final Function2 leadingIcon;
  public final Function2 trailingIcon;
  public final Function2 label;
  public final VisualTransformation splitter;
  public final KeyboardOptions keyboardOptions;
  public final KeyboardActions keyboardActions;
  public final int minLines;
  public final int maxLines;
  public final int visibleLines;
  public final MutableInteractionSource interactionSource;
  public final Shape colors;
  public final TextFieldColors textStyleBuilder;
  public final PaddingValues padding;
  public final AppTextFieldThickness shape;
  public final Alignment.Vertical alignment;
  public final int changedFlags;
  public final int defaults;
  public final int extra;
}
