/*
 * Keeps an attempt number and a delay in milliseconds, and invoke joins them with a StringBuilder
 * only on demand. For example, attempt 3 with 1000 ms becomes "refreshToken[3]: delaying for 1000
 * ms...".
 */
package app.auth.flow;

import kotlin.jvm.functions.Function0;

public final class RefreshTokenDelayNotice implements Function0 {
   public final int attempt;
   public final long delayMillis;


   public RefreshTokenDelayNotice(int attempt, long delayMillis) {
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
