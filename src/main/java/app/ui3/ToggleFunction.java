/*
 * Captures the arguments of one StarRatingKt.ToggleRatingRow call and replays it with the Composer
 * given to invoke, returning Unit.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ToggleFunction implements Function2 {

  public final Object invoke(Object composer, Object flags) {
    Composer currentComposer = (Composer)composer;
    ((Number)flags).intValue();
    // this.flags is needed because the invoke parameter is also named flags. Its lowest bit is set
    // before normalising, so flags 8 becomes 9.
    int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
    // colorA and colorB are longs, passed in that order after size and before modifier.
    StarRatingKt.ToggleRatingRow(checked, size, colorA, colorB, modifier, currentComposer, changed);
    return Unit.INSTANCE;
  }

  public ToggleFunction(boolean checked, float size, long colorA, long colorB, Modifier modifier, int flags) {
    this.checked = checked;
    this.size = size;
    this.colorA = colorA;
    this.colorB = colorB;
    this.modifier = modifier;
    this.flags = flags;
  }

  public final boolean checked;
  public final float size;
  public final long colorA;
  public final long colorB;
  public final Modifier modifier;
  public final int flags;
}
