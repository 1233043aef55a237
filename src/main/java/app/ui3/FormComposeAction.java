package app.ui3;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import style.ColorHolder;
import controls.TextStyleBuilder;
import text.TextSplitter;
import input.FieldActions;
import input.FieldOptions;
import state.InteractionState;
import layout.Placement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for FormTextField.TextField. It holds every argument of the original call,
 * including three int flag words and a final int.
 */
public final class FormComposeAction implements Function2 {
  public final int $flags;
  public final String $title;
  public final Function1 $onChange;
  public final Modifier $modifier;
  public final boolean $enabled;
  public final TextFieldTextStyles $config;
  public final Function2 $content;
  public final Function2 $trailing;
  public final Function2 $leading;
  public final TextSplitter $colors;
  public final FieldOptions $interaction;
  public final FieldActions $shape;
  public final int $minLines;
  public final int $maxLines;
  public final int $rows;
  public final InteractionState $keyboard;
  public final ColorHolder $textStyle;
  public final TextStyleBuilder $visualTransform;
  public final PaddingValues $padding;
  public final ViewStateHolder $viewState;
  public final Placement.Anchor $alignment;
  public final int $widthDp;
  public final int $heightDp;
  public final int $spacingDp;

  public FormComposeAction(String title, Function1 onChange, Modifier modifier, boolean enabled, TextFieldTextStyles config, Function2 content, Function2 trailing, Function2 leading, TextSplitter colors, FieldOptions interaction, FieldActions shape, int minLines, int maxLines, int rows, InteractionState keyboard, ColorHolder textStyle, TextStyleBuilder visualTransform, PaddingValues padding, ViewStateHolder viewState, Placement.Anchor alignment, int widthDp, int heightDp, int spacingDp, int flags) {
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
   * Argument order below must match TextField's parameter list exactly. Many fields share a type
   * (three Function2, several ints), so a swap would still compile.
   */
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer)composerArg;
    ((Number)changedArg).intValue();
    // Only this first flag word gets bit 0 set before updateChangedFlags. The incoming changed
    // value is unboxed and ignored.
    int updatedWidth = RecomposeScopeImplKt.updateChangedFlags(this.$widthDp | 1);
    // The second and third words go through updateChangedFlags without the extra bit. $flags is
    // passed last, unchanged.
    int updatedHeight = RecomposeScopeImplKt.updateChangedFlags(this.$heightDp);
    int updatedSpacing = RecomposeScopeImplKt.updateChangedFlags(this.$spacingDp);
    FormTextField.TextField(this.$title, this.$onChange, this.$modifier, this.$enabled, this.$config, this.$content, this.$trailing, this.$leading, this.$colors, this.$interaction, this.$shape, this.$minLines, this.$maxLines, this.$rows, this.$keyboard, this.$textStyle, this.$visualTransform, this.$padding, this.$viewState, this.$alignment, composer, updatedWidth, updatedHeight, updatedSpacing, this.$flags);
    return Unit.INSTANCE;
  }
}
