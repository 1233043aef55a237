/*
 * Deferred log text: the validUnit flag captured at construction joins its label through
 * StringLogFormatter.concat when invoke runs.
 */
package elrerel;

import kotlin.jvm.functions.Function0;
import strings.StringLogFormatter;

public final class ValidUnitLogger2 implements Function0<String> {
   public final boolean validUnit;

   @Override
   public final String invoke() {
      return StringLogFormatter.concat("validateInputs: validUnit = ", this.validUnit);
   }

   public ValidUnitLogger2(boolean validUnit) {
      this.validUnit = validUnit;
   }
}
