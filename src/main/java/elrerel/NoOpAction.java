/*
 * Function0 that does nothing and returns Unit, for callers that need an empty action.
 */
package elrerel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0<Unit> {
   @Override
   public final Unit invoke() {
      return Unit.INSTANCE;
   }
}
