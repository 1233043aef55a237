/*
 * Returns Unit for every id; both branches give the same result, so the value of $id makes no
 * difference.
 */
package app.noop;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoopFunction implements Function0 {
   public final int $id;

   public NoopFunction(int id) {
      this.$id = id;
   }

   @Override
   public final Object invoke() {
      switch(this.$id) {
      case 0:
         return Unit.INSTANCE;
      default:
         return Unit.INSTANCE;
      }
   }
}
