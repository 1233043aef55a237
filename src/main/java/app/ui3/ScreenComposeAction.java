/*
 * Replays RatingBar.drawRatingStars with the stored modifier, weight, int, callback and colors on
 * the Composer it is given. Unlike the button actions, bit 0 is set on $flags rather than on
 * $widthDp, and the trailing int is a literal 0.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenComposeAction implements Function2 {
  public final int $flags;
  public final Modifier $modifier;
  public final Function1 $onSelect;
  public final double $weight;
  public final int $widthDp;
  public final StarColors $colors;

  /**
   * The parameter order (modifier, weight, widthDp, onSelect, colors, flags) matches the order of
   * the call in invoke.
   */
  public ScreenComposeAction(Modifier modifier, double weight, int widthDp, Function1 onSelect, StarColors colors, int flags) {
    this.$modifier = modifier;
    this.$weight = weight;
    this.$widthDp = widthDp;
    this.$onSelect = onSelect;
    this.$colors = colors;
    this.$flags = flags;
  }

  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer)composerArg;
    ((Number)changedArg).intValue();
    // Example: a stored $flags of 4 reaches updateChangedFlags as 5.
    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
    RatingBar.drawRatingStars(this.$modifier, this.$weight, this.$widthDp, this.$onSelect, this.$colors, composer, updatedFlags, 0);
    return Unit.INSTANCE;
  }
}
