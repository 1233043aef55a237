/*
 * Lazy log message for an authentication response code. IntLogFormatter adds the number to the
 * prefix only when invoke runs.
 */
package app.network3;

import strings.IntLogFormatter;

import kotlin.jvm.functions.Function0;

public final class AuthResponseCodeLog implements Function0 {

  public final int responseCode;

  public AuthResponseCodeLog(final int responseCode1) {
    responseCode = responseCode1;
  }

  @Override
  public Object invoke() {
    return IntLogFormatter.format(this.responseCode, "authenticate: responseCode = ");
  }
}
