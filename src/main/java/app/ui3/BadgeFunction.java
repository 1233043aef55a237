/*
 * Holds the seven arguments of one BoxLayoutsKt.BoxWithContent call. Each time invoke receives a
 * Composer, it repeats that call with the stored values and that composer, then returns Unit.
 */
package app.ui3;

import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class BadgeFunction implements Function2 {

  public final Object invoke(Object composer, Object flags) {
    Composer currentComposer = (Composer)composer;
    ((Number)flags).intValue();
    // Sets the lowest bit of the stored changed word before normalising it with
    // updateChangedFlags. For example, changedFlags 4 goes in as 5.
    int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
    // colors fills the content slot and is cast to Function2 for it. defaults is passed through
    // unchanged as the last argument.
    BoxLayoutsKt.BoxWithContent(modifier, label, width, height, (Function2) colors, currentComposer, changed, defaults);
    return Unit.INSTANCE;
  }

  public BadgeFunction(Modifier modifier, Alignment.Horizontal label, float width, float height, ComposableLambda colors, int changedFlags, int defaults) {
    this.modifier = modifier;
    this.label = label;
    this.width = width;
    this.height = height;
    this.colors = colors;
    this.changedFlags = changedFlags;
    this.defaults = defaults;
  }

  public final Modifier modifier;
  public final Alignment.Horizontal label;
  public final float width;
  public final float height;
  public final ComposableLambda colors;
  public final int changedFlags;
  public final int defaults;
}
