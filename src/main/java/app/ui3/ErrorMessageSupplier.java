/*
 * Builds a log line on invoke. It joins a prefix chosen by kind with the stored message using
 * plain string concatenation.
 */
package app.ui3;

import kotlin.jvm.functions.Function0;

public final class ErrorMessageSupplier implements Function0 {

  public final Object invoke() {
    String value;
    String prefix;
    // Only kind 0 gives the JS alert prefix; any other value gives the profile-deserialisation
    // prefix. A null message is appended as the text null.
    switch (kind) {
      case 0:
        value = this.message;
        prefix = "onJsAlert: message = ";
        break;
      default:
        value = this.message;
        prefix = "getLocalUserProfile: Failed to deserialize LocalUserProfile. json = ";
        break;
    }
    return prefix + value;
  }

  public ErrorMessageSupplier(String message, int kind) {
    this.kind = kind;
    this.message = message;
  }

  public final int kind;
  public final String message;
}
