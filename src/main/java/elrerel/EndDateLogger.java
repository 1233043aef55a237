/*
 * Deferred log text: the validEndDate flag captured at construction joins its label through
 * StringLogFormatter.concat only when invoke runs.
 */
package elrerel;

import kotlin.jvm.functions.Function0;
import strings.StringLogFormatter;

public final class EndDateLogger implements Function0<String> {
   public final boolean validEndDate;

   @Override
   public final String invoke() {
      return StringLogFormatter.concat("validateInputs: validEndDate = ", this.validEndDate);
   }

   public EndDateLogger(boolean validEndDate) {
      this.validEndDate = validEndDate;
   }
}
