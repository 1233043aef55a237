/*
 * Captures a code; invoke returns the refreshAccessTokenForAuthenticator message with that code
 * appended as decimal text.
 */
package app.auth.flow;


import kotlin.jvm.functions.Function0;

public final class RefreshAccessTokenLog implements Function0 {
   public final int code;


   public RefreshAccessTokenLog(int code) {
      this.code = code;
   }

   @Override
   public final Object invoke() {
      return "refreshAccessTokenForAuthenticator: code = " + this.code;
   }
}
