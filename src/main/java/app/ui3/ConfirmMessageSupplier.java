/*
 * Builds a log line only when invoked. It picks a fixed prefix by kind and joins it with the
 * stored message through StringLogFormatter.concat.
 */
package app.ui3;

import strings.StringLogFormatter;

import kotlin.jvm.functions.Function0;

public final class ConfirmMessageSupplier implements Function0 {

  public final Object invoke() {
    String value;
    String prefix;
    // Only kind 0 selects the JS confirm prefix. Every other value, negatives included, falls to
    // the default prefix.
    switch (kind) {
      case 0:
        value = this.message;
        prefix = "onJsConfirm: message = ";
        break;
      default:
        value = this.message;
        prefix = "setBuildingName: accBuilding = ";
        break;
    }
    return StringLogFormatter.concat(prefix, value);
  }

  public ConfirmMessageSupplier(String message, int kind) {
    this.kind = kind;
    this.message = message;
  }

  public final int kind;
  public final String message;
}
