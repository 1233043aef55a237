/*
 * Lazy log message reporting whether a request was canceled, tagged with the interceptor's name.
 * The name is read only when invoke runs.
 */
package app.network3;

import kotlin.jvm.functions.Function0;

public final class RequestCanceledLog implements Function0 {

  public final TokenRefreshInterceptor request;
  public final boolean canceled;

  public RequestCanceledLog(final TokenRefreshInterceptor request1, final boolean canceled1) {
    request = request1;
    canceled = canceled1;
  }

  @Override
  public Object invoke() {
    return "requestInterceptor: [" + this.request.getName() + "] canceled = " + this.canceled;
  }
}
