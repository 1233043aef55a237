/*
 * Runs onExpand when the captured expanded flag is true, and otherwise sets stateHolder to true.
 * The flag is copied at construction, so the branch taken never changes for this instance; a new
 * instance is needed when the flag changes. Both paths return Unit.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleOrRunFunction implements Function0 {
   public final boolean $expanded;
   public final Function0 $onExpand;
   public final MutableState $stateHolder;

   public ToggleOrRunFunction(boolean expanded, Function0 onExpand, MutableState stateHolder) {
      this.$expanded = expanded;
      this.$onExpand = onExpand;
      this.$stateHolder = stateHolder;
   }

   @Override
   public final Object invoke() {
      if (this.$expanded) {
         this.$onExpand.invoke();
      } else {
         this.$stateHolder.setValue(true);
      }

      return Unit.INSTANCE;
   }
}
