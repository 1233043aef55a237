/*
 * Lazy log message that appends whether a request carries an access token to a fixed prefix.
 */
package app.network3;

import app.ble.ui.StringUtils;

import kotlin.jvm.functions.Function0;

public final class WithTokenLog implements Function0 {

  public final boolean withAccessToken;

  public WithTokenLog(final boolean withAccessToken1) {
    withAccessToken = withAccessToken1;
  }

  @Override
  public Object invoke() {
    return StringUtils.appendBool("isRequestWithAccessToken: withAccessToken = ", this.withAccessToken);
  }
}
