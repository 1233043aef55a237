/*
 * Either builds a log line from value or runs value as a callback, depending on kind. Kind 0
 * expects an Intent, 1 a ProfileRepository and 2 a Throwable. Any other kind expects a Function0,
 * whose result is dropped and replaced by Unit.
 */
package hid.service.callbacks;

import android.content.Intent;

import profile.repository.ProfileRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ServiceLogMessageSupplier implements Function0 {
  public final int kind;
  public final Object value;

  public ServiceLogMessageSupplier(Object value, int kind) {
    this.kind = kind;
    this.value = value;
  }

  public final Object invoke() {
    switch (kind) {
      case 0: {
        Intent intent = (Intent)value;
        StringBuilder message = new StringBuilder("onStartCommand: intent = ");
        message.append(intent);
        return message.toString();
      }
      case 1: {
        ProfileRepository repository = (ProfileRepository)value;
        StringBuilder message = new StringBuilder("getUserProfile: cachedUserProfile = ");
        // The repository must be non-null, but a null cached profile is written as "null".
        message.append(repository.getCachedUserProfile());
        return message.toString();
      }
      case 2: {
        Throwable cause = (Throwable)value;
        StringBuilder message = new StringBuilder("processEndPoint: IOException.  cause = ");
        message.append(cause);
        return message.toString();
      }
      // The callback runs on every invoke, and any exception it throws propagates to the caller.
      default:
        ((Function0)value).invoke();
        return Unit.INSTANCE;
    }
  }
}
