/*
 * Stores every argument of one JalletiaTextFieldKt.TextField call. When invoked with a Composer,
 * it makes that same call again with the stored values and returns Unit. The changedFlags,
 * defaults and defaults2 words are each normalised through updateChangedFlags before the call;
 * defaults3 goes through as stored. All fields are final and set once in the constructor, so each
 * replay sees identical arguments. Passing a different input therefore needs a new instance.
 */
package app.ui3;

import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/**
 * Re-invokes TextField with twenty-five captured arguments, then the composer and four
 * flag words.
 */
public final class DetailScreenFunction implements Function2 {

  public final Object invoke(Object composer, Object flags) {
    Composer currentComposer = (Composer)composer;
    ((Number)flags).intValue();
    // Only the first word gets its lowest bit set before normalising. With changedFlags 6, the
    // value 7 is passed to updateChangedFlags.
    int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
    // The second and third words are normalised without that extra bit, so their low bits stay as
    // the caller set them.
    int changed1 = RecomposeScopeImplKt.updateChangedFlags(defaults);
    int changed2 = RecomposeScopeImplKt.updateChangedFlags(defaults2);
    // The argument order must match TextField's parameter list exactly. Neighbours share types
    // here: two booleans after modifier, five Function2 slots, and three int line counts. A
    // swapped pair would still compile but send the wrong value. Field names also differ from
    // their types: colors holds the Shape, textStyleBuilder the TextFieldColors, viewModel the
    // paddings and shape the thickness. Check types, not names, when editing this call.
    JalletiaTextFieldKt.TextField(title, onChange, modifier, enabled, readOnly, textStyles, leadingIcon, trailingIcon, label, placeholder, supportingText, isError, splitter, keyboardOptions, keyboardActions, minLines, maxLines, visibleLines, interactionSource, colors, textStyleBuilder, viewModel, shape, alignment, onClick, currentComposer, changed, changed1, changed2, defaults3);
    return Unit.INSTANCE;
  }

  /**
   * Copies each argument into its same-named field without checks, so a null passes straight
   * through to TextField.
   */
  public DetailScreenFunction(String title, Function1 onChange, Modifier modifier, boolean enabled, boolean readOnly, AppTextFieldTextStyles textStyles, Function2 leadingIcon, Function2 trailingIcon, Function2 label, Function2 placeholder, Function2 supportingText, boolean isError, VisualTransformation splitter, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, int minLines, int maxLines, int visibleLines, MutableInteractionSource interactionSource, Shape colors, TextFieldColors textStyleBuilder, AppTextFieldPaddings viewModel, AppTextFieldThickness shape, Alignment.Vertical alignment, Function0 onClick, int changedFlags, int defaults, int defaults2, int defaults3) {
    this.title = title;
    this.onChange = onChange;
    this.modifier = modifier;
    this.enabled = enabled;
    this.readOnly = readOnly;
    this.textStyles = textStyles;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.label = label;
    this.placeholder = placeholder;
    this.supportingText = supportingText;
    this.isError = isError;
    this.splitter = splitter;
    this.keyboardOptions = keyboardOptions;
    this.keyboardActions = keyboardActions;
    this.minLines = minLines;
    this.maxLines = maxLines;
    this.visibleLines = visibleLines;
    this.interactionSource = interactionSource;
    this.colors = colors;
    this.textStyleBuilder = textStyleBuilder;
    this.viewModel = viewModel;
    this.shape = shape;
    this.alignment = alignment;
    this.onClick = onClick;
    this.changedFlags = changedFlags;
    this.defaults = defaults;
    this.defaults2 = defaults2;
    this.defaults3 = defaults3;
  }

  public final String title;
  public final Function1 onChange;
  public final Modifier modifier;
  public final boolean enabled;
  public final boolean readOnly;
  public final AppTextFieldTextStyles textStyles;
  public final Function2 leadingIcon;
  public final Function2 trailingIcon;
  public final Function2 label;
  public final Function2 placeholder;
  public final Function2 supportingText;
  public final boolean isError;
  public final VisualTransformation splitter;
  public final KeyboardOptions keyboardOptions;
  public final KeyboardActions keyboardActions;
  public final int minLines;
  public final int maxLines;
  public final int visibleLines;
  public final MutableInteractionSource interactionSource;
  public final Shape colors;
  public final TextFieldColors textStyleBuilder;
  public final AppTextFieldPaddings viewModel;
  public final AppTextFieldThickness shape;
  public final Alignment.Vertical alignment;
  public final Function0 onClick;
  public final int changedFlags;
  public final int defaults;
  public final int defaults2;
  public final int defaults3;
}
