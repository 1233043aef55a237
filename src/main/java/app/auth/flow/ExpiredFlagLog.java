/*
 * Captures an expired flag; invoke returns StringUtils.appendBool applied to the "expired = "
 * prefix and that flag, so the text is built only on demand.
 */
package app.auth.flow;

import app.ble.ui.StringUtils;

import kotlin.jvm.functions.Function0;

public final class ExpiredFlagLog implements Function0 {
   public final boolean expired;


   public ExpiredFlagLog(boolean expired) {
      this.expired = expired;
   }

   @Override
   public final Object invoke() {
      return StringUtils.appendBool("expired = ", this.expired);
   }
}
