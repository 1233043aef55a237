/*
 * A no-argument function chosen by $id: id 0 returns Unit, and every other id, negatives included,
 * returns a fixed log line about the refresh job being canceled.
 */
package app.json.types;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnPauseRefreshFunction implements Function0 {
   public final int $id;

   public OnPauseRefreshFunction(int id) {
      this.$id = id;
   }

   @Override
   public final Object invoke() {
      switch(this.$id) {
      case 0:
         return Unit.INSTANCE;
      default:
         return "onPause: refreshJob canceled";
      }
   }
}
