/*
 * Captures an attempt number and a delay in milliseconds, and invoke builds the text only when
 * asked. For example, attempt 2 with a delay of 500 gives "refreshToken[2]: delaying for 500
 * ms...".
 */
package app.auth.flow;

import kotlin.jvm.functions.Function0;

public final class RefreshTokenDelayLog implements Function0 {
   public final int attempt;
   public final long delayMillis;


   public RefreshTokenDelayLog(int attempt, long delayMillis) {
      this.attempt = attempt;
      this.delayMillis = delayMillis;
   }

   @Override
   public final Object invoke() {
      StringBuilder builder = new StringBuilder();
      builder.append("refreshToken[");
      builder.append(this.attempt);
      builder.append("]: delaying for ");
      builder.append(this.delayMillis);
      builder.append(" ms...");
      return builder.toString();
   }
}
