/*
 * Keeps a username and its encoded form and, only when invoke runs, passes a fixed prefix, the
 * username, an arrow and the encoded form to MessageFormatter.concat and returns the result.
 */
package app.auth.flow;

import strings.MessageFormatter;

import kotlin.jvm.functions.Function0;

public final class EncodedUsernameLog implements Function0 {
   public final String username;
   public final String encodedUsername;


   public EncodedUsernameLog(String username, String encodedUsername) {
      this.username = username;
      this.encodedUsername = encodedUsername;
   }

   @Override
   public final Object invoke() {
      return MessageFormatter.concat("getEncodedUsername: ", this.username, " -> ", this.encodedUsername);
   }
}
