/*
 * Returns one of two fixed error messages: kind 0 gives the foreground-start failure, and every
 * other kind gives the unexpected-response-format message.
 */
package hid.service.callbacks;

import kotlin.jvm.functions.Function0;

public final class ServiceErrorMessageSupplier implements Function0 {
  public final int kind;

  public ServiceErrorMessageSupplier(int kind) {
    this.kind = kind;
  }

  public final Object invoke() {
    switch (kind) {
      case 0:
        return "updateHid: Unable to start service on foreground.";
      default:
        return "processEndPointCatchingExceptions: Unexpected response format from server.";
    }
  }
}
