package hid.service.callbacks;

import com.jalletia.one.feature.hid.service.HidUpdateService;

import app.util.ResourceUtils;

import kotlin.jvm.functions.Function0;

import rx.EventChannel;

/**
 * Kind 0 gives the foreground-start message. Every other kind gives the response-format message.
 */
public final class ServiceErrorMessageSupplier implements Function0 {
  public final int kind;

  public ServiceErrorMessageSupplier(int kind) {
    this.kind = kind;
  }

  public final Object invoke() {
    switch (kind) {
      case 0: {
        // Only read. The result is just the message string.
        EventChannel reporter = HidUpdateService.errorReporter;
        return "updateHid: Unable to start service on foreground.";
      }
      default: {
        EventChannel reporter = ResourceUtils.reporter;
        return "processEndPointCatchingExceptions: Unexpected response format from server.";
      }
    }
  }
}
