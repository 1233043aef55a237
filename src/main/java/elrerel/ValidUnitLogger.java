/*
 * Deferred log text: the validUnit flag captured at construction joins its label through
 * StringUtils.appendBool when invoke runs.
 */
package elrerel;

import kotlin.jvm.functions.Function0;
import app.ble.ui.StringUtils;

public final class ValidUnitLogger implements Function0<String> {
   public final boolean validUnit;

   @Override
   public final String invoke() {
      return StringUtils.appendBool("validateInputs: validUnit = ", this.validUnit);
   }

   public ValidUnitLogger(boolean validUnit) {
      this.validUnit = validUnit;
   }
}
