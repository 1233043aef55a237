/*
 * Deferred log text: the validStartDate flag captured at construction joins its label through
 * StringLogFormatter.concat only when invoke runs.
 */
package elrerel;

import kotlin.jvm.functions.Function0;
import strings.StringLogFormatter;

public final class StartDateLogger implements Function0<String> {
   public final boolean validStartDate;

   @Override
   public final String invoke() {
      return StringLogFormatter.concat("validateInputs: validStartDate = ", this.validStartDate);
   }

   public StartDateLogger(boolean validStartDate) {
      this.validStartDate = validStartDate;
   }
}
