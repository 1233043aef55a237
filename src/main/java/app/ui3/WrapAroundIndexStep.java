/*
 * Advances an index by one and reports the new index to $onStep; with wrapping on, the last index
 * (count - 1) goes back to 0.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WrapAroundIndexStep implements Function0 {
  public final int $count;
  public final boolean $wrapAround;
  public final Function1 $onStep;
  public final int $index;

  public WrapAroundIndexStep(boolean wrapAround, Function1 onStep, int index, int count) {
    this.$wrapAround = wrapAround;
    this.$onStep = onStep;
    this.$index = index;
    this.$count = count;
  }

  public final Object invoke() {
    boolean wrapAround = this.$wrapAround;
    Function1 onStep = this.$onStep;
    int index = this.$index;
    // Without wrapping no upper bound applies, so index 4 with count 5 reports 5.
    if (!wrapAround) {
      onStep.invoke(index + 1);
    } else if (index == this.$count - 1) {
      onStep.invoke(0);
    } else {
      onStep.invoke(index + 1);
    }

    return Unit.INSTANCE;
  }
}
