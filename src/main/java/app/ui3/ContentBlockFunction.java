/*
 * Captures the arguments of one StarRatingKt.StarRating call. Each invoke replays that call with
 * the given Composer and returns Unit.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ContentBlockFunction implements Function2 {

  public final Object invoke(Object composer, Object flags) {
    Composer currentComposer = (Composer)composer;
    ((Number)flags).intValue();
    // The changed word comes from a fixed constant rather than a field, so every replay passes
    // StarRating the same normalised flags.
    int changed = RecomposeScopeImplKt.updateChangedFlags(12607873);
    StarRatingKt.StarRating(id, content, modifier, style, padding, width, height, enabled, currentComposer, changed);
    return Unit.INSTANCE;
  }

  /**
   * width and height are longs and padding is a float. Each value is stored as given, in the order
   * StarRating takes them.
   */
  public ContentBlockFunction(int id, Function1 content, Modifier modifier, int style, float padding, long width, long height, boolean enabled, int flags) {
    this.id = id;
    this.content = content;
    this.modifier = modifier;
    this.style = style;
    this.padding = padding;
    this.width = width;
    this.height = height;
    this.enabled = enabled;
  }

  public final int id;
  public final Function1 content;
  public final Modifier modifier;
  public final int style;
  public final float padding;
  public final long width;
  public final long height;
  public final boolean enabled;
}
