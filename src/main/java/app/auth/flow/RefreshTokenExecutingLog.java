/*
 * Captures an attempt number; invoke returns text such as "refreshToken[1]: executing..." for
 * attempt 1, built only when asked for.
 */
package app.auth.flow;


import kotlin.jvm.functions.Function0;

public final class RefreshTokenExecutingLog implements Function0 {
   public final int attempt;


   public RefreshTokenExecutingLog(int attempt) {
      this.attempt = attempt;
   }

   @Override
   public final Object invoke() {
      return "refreshToken[" + this.attempt + "]: executing...";
   }
}
