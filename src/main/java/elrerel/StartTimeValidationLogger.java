/*
 * Deferred log text: the validStartTime flag captured at construction joins its label through
 * StringUtils.appendBool only when invoke runs, not at construction.
 */
package elrerel;

import kotlin.jvm.functions.Function0;
import app.ble.ui.StringUtils;

public final class StartTimeValidationLogger implements Function0<String> {
   public final boolean validStartTime;

   @Override
   public final String invoke() {
      return StringUtils.appendBool("validateInputs: validStartTime = ", this.validStartTime);
   }

   public StartTimeValidationLogger(boolean validStartTime) {
      this.validStartTime = validStartTime;
   }
}
