/*
 * Deferred log text: the validStartDate flag captured at construction joins its label through
 * StringUtils.appendBool only when invoke runs, not at construction.
 */
package elrerel;

import kotlin.jvm.functions.Function0;
import app.ble.ui.StringUtils;

public final class StartDateValidationLogger implements Function0<String> {
   public final boolean validStartDate;

   @Override
   public final String invoke() {
      return StringUtils.appendBool("validateInputs: validStartDate = ", this.validStartDate);
   }

   public StartDateValidationLogger(boolean validStartDate) {
      this.validStartDate = validStartDate;
   }
}
