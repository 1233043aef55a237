/*
 * Returns a fixed value picked by kind: 0 gives Unit, 1 gives a log-sending error message, and
 * every other kind, negatives included, gives the key-invalidated message.
 */
package app.ui3;

import rx.EventChannel;

import app.util.SecureJsonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConstantResultSupplier implements Function0 {
  public final int kind;

  public ConstantResultSupplier(int kind) {
    this.kind = kind;
  }

  public final Object invoke() {
    switch (kind) {
      case 0:
        return Unit.INSTANCE;
      case 1:
        return ">>>>>HID log - error in sending log";
      default: {
        EventChannel logger = SecureJsonKt.logger;
        return "getDecryptionCipher: Key invalidated.";
      }
    }
  }
}
