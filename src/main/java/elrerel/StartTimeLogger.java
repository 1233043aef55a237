/*
 * Deferred log text: the captured startTime joins its label through ToStringHelpers.concatDate
 * only when invoke runs.
 */
package elrerel;

import java.util.Date;

import auth.coroutines.ToStringHelpers;
import kotlin.jvm.functions.Function0;

public final class StartTimeLogger implements Function0<String> {
   public final Date startTime;

   @Override
   public final String invoke() {
      return ToStringHelpers.concatDate("validateInputs: startTime = ", this.startTime);
   }

   public StartTimeLogger(Date startTime) {
      this.startTime = startTime;
   }
}
