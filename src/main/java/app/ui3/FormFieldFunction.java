/*
 * Captures the arguments of one BoxCheckboxKt.BoxCheckbox call. On each invoke, it repeats that
 * call with the given Composer and the stored values, then returns Unit. The checked flag and the
 * onChange callback are fixed at construction. A different checked state therefore needs a new
 * instance.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import interaction.InteractionTracker;
import material.CheckboxStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.PaddingValues;

public final class FormFieldFunction implements Function2 {

  public final Object invoke(Object composer, Object flags) {
    Composer currentComposer = (Composer)composer;
    ((Number)flags).intValue();
    // Sets bit 0 of changedFlags before normalising. For example, changedFlags 0 becomes 1, while
    // an odd value such as 3 stays 3.
    int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
    // defaults is forwarded as stored and sits after the changed word as BoxCheckbox's last
    // argument. width and height are floats and are passed in that order.
    BoxCheckboxKt.BoxCheckbox(checked, onChange, modifier, enabled, value, border, width, height, padding, interactionSource, currentComposer, changed, defaults);
    return Unit.INSTANCE;
  }

  public FormFieldFunction(boolean checked, Function1 onChange, Modifier modifier, boolean enabled, CheckboxStyle value, BorderBox border, float width, float height, PaddingValues padding, InteractionTracker interactionSource, int changedFlags, int defaults) {
    this.checked = checked;
    this.onChange = onChange;
    this.modifier = modifier;
    this.enabled = enabled;
    this.value = value;
    this.border = border;
    this.width = width;
    this.height = height;
    this.padding = padding;
    this.interactionSource = interactionSource;
    this.changedFlags = changedFlags;
    this.defaults = defaults;
  }

  public final boolean checked;
  public final Function1 onChange;
  public final Modifier modifier;
  public final boolean enabled;
  public final CheckboxStyle value;
  public final BorderBox border;
  public final float width;
  public final float height;
  public final PaddingValues padding;
  public final InteractionTracker interactionSource;
  public final int changedFlags;
  public final int defaults;
}
