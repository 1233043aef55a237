/*
 * Returns a fixed value picked by kind: 2 gives a guest-mode skip message, and every kind other
 * than 0, 1 and 2, negatives included, gives the alert-dialog-closed message.
 */
package hid.service.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConstantMessageSupplier implements Function0 {
  public final int kind;

  public ConstantMessageSupplier(int kind) {
    this.kind = kind;
  }

  public final Object invoke() {
    switch (kind) {
      // Kinds 0 and 1 both give Unit.
      case 0:
        return Unit.INSTANCE;
      case 1:
        return Unit.INSTANCE;
      case 2:
        return "checkNotificationCount: Guest mode.  Skipping...";
      default:
        return "checkMainBooking: Alert dialog closed.";
    }
  }
}
