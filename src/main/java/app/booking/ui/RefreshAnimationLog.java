/*
 * Lazy log supplier returning a fixed message about refreshing the QR code.
 */
package app.booking.ui;

import kotlin.jvm.functions.Function0;

public final class RefreshAnimationLog implements Function0 {

  @Override
  public Object invoke() {
    return "startRefreshAnimation: Refreshing QR code...";
  }
}
