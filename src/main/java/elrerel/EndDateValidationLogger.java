/*
 * Deferred log text: the validEndDate flag captured at construction joins its label through
 * StringUtils.appendBool only when invoke runs.
 */
package elrerel;

import kotlin.jvm.functions.Function0;
import app.ble.ui.StringUtils;

public final class EndDateValidationLogger implements Function0<String> {
   public final boolean validEndDate;

   @Override
   public final String invoke() {
      return StringUtils.appendBool("validateInputs: validEndDate = ", this.validEndDate);
   }

   public EndDateValidationLogger(boolean validEndDate) {
      this.validEndDate = validEndDate;
   }
}
