/*
 * Lazy log message that pairs the interceptor's name with a request's response code. Both are
 * turned into text only when invoke runs.
 */
package app.network3;

import kotlin.jvm.functions.Function0;

public final class RequestResponseCodeLog implements Function0 {

  public final TokenRefreshInterceptor request;

  public final int responseCode;

  public RequestResponseCodeLog(final TokenRefreshInterceptor request1, final int responseCode1) {
    request = request1;
    responseCode = responseCode1;
  }

  @Override
  public Object invoke() {
    return "requestInterceptor: [" + this.request.getName() + "] responseCode = " + this.responseCode;
  }
}
