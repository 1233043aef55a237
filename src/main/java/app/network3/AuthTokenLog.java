package app.network3;

import strings.StringLogFormatter;

import kotlin.jvm.functions.Function0;

/**
 * Lazy log text for authenticate; the token itself is not logged.
 */
public final class AuthTokenLog implements Function0 {

  public final String authToken;

  public AuthTokenLog(final String authToken1) {
    authToken = authToken1;
  }

  @Override
  public Object invoke() {
    return StringLogFormatter.concat("authenticate: newAccessToken = ", this.authToken == null ? "null" : "<hidden>");
  }
}
