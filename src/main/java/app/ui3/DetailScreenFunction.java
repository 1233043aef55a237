package app.ui3;

import align.Alignments;
import androidx.compose.runtime.Composer;
import input.TextSplitter;
import interaction.InteractionTracker;
import keyboard.KeyboardActionsSpec;
import keyboard.KeyboardOptionsSpec;
import material.TextStyleBuilder;
import palette.ColorHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/**
 * Re-invokes OutlinedTextField with twenty-five captured arguments, then the composer and four
 * flag words.
 */
public final class DetailScreenFunction implements Function2 {

  public final Object invoke(Object composer, Object flags) {
    // Throws ClassCastException unless a Composer is passed. The flags argument is read but not
    // used.
    Composer currentComposer = (Composer)composer;
    ((Number)flags).intValue();
    // Only changedFlags gets bit 0 forced on. For example, 16 gives 17.
    int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
    // defaults and defaults2 pass through the same conversion without the extra bit.
    int changed1 = RecomposeScopeImplKt.updateChangedFlags(defaults);
    int changed2 = RecomposeScopeImplKt.updateChangedFlags(defaults2);
    // defaults3 is passed raw as the last argument. The order of all twenty-nine arguments must
    // match the callee exactly, since several neighbours share a type and a swap would still
    // compile.
    AppTextField.OutlinedTextField(title, onChange, modifier, enabled, readOnly, textStyles, leadingIcon, trailingIcon, label, placeholder, supportingText, isError, splitter, keyboardOptions, keyboardActions, minLines, maxLines, visibleLines, interactionSource, colors, textStyleBuilder, viewModel, shape, alignment, onClick, currentComposer, changed, changed1, changed2, defaults3);
    return Unit.INSTANCE;
  }

  public DetailScreenFunction(String title, Function1 onChange, Modifier modifier, boolean enabled, boolean readOnly, TextFieldTextStyles textStyles, Function2 leadingIcon, Function2 trailingIcon, Function2 label, Function2 placeholder, Function2 supportingText, boolean isError, TextSplitter splitter, KeyboardOptionsSpec keyboardOptions, KeyboardActionsSpec keyboardActions, int minLines, int maxLines, int visibleLines, InteractionTracker interactionSource, ColorHolder colors, TextStyleBuilder textStyleBuilder, EventViewModel2 viewModel, FieldShape shape, Alignments.Vertical alignment, Function0 onClick, int changedFlags, int defaults, int defaults2, int defaults3) {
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
  public final TextFieldTextStyles textStyles;
  public final Function2 leadingIcon;
  public final Function2 trailingIcon;
  public final Function2 label;
  public final Function2 placeholder;
  public final Function2 supportingText;
  public final boolean isError;
  public final TextSplitter splitter;
  public final KeyboardOptionsSpec keyboardOptions;
  public final KeyboardActionsSpec keyboardActions;
  public final int minLines;
  public final int maxLines;
  public final int visibleLines;
  public final InteractionTracker interactionSource;
  public final ColorHolder colors;
  public final TextStyleBuilder textStyleBuilder;
  public final EventViewModel2 viewModel;
  public final FieldShape shape;
  public final Alignments.Vertical alignment;
  public final Function0 onClick;
  public final int changedFlags;
  public final int defaults;
  public final int defaults2;
  public final int defaults3;
}
