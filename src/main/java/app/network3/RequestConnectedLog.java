/*
 * Lazy log message reporting whether the device was connected for a request, tagged with the
 * interceptor's name. The name is read only when invoke runs.
 */
package app.network3;

import kotlin.jvm.functions.Function0;

public final class RequestConnectedLog implements Function0 {

  public final TokenRefreshInterceptor request;
  public final boolean connected;

  public RequestConnectedLog(final TokenRefreshInterceptor request1, final boolean connected1) {
    request = request1;
    connected = connected1;
  }

  @Override
  public Object invoke() {
    return "requestInterceptor: [" + this.request.getName() + "] isConnected = " + this.connected;
  }
}
