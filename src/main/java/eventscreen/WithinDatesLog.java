/*
 * Captures the within-end-date flag; invoke returns StringUtils.appendBool with the
 * isWithinStartAndEndDates prefix and that flag, so the text is built only when needed.
 */
package eventscreen;

import app.ble.ui.StringUtils;

import kotlin.jvm.functions.Function0;

public final class WithinDatesLog implements Function0 {
   public final boolean withinEndDate;

   public WithinDatesLog(boolean withinEndDate) {
      this.withinEndDate = withinEndDate;
   }

   @Override
   public final Object invoke() {
      return StringUtils.appendBool("isWithinStartAndEndDates:   withinEndDate = ", this.withinEndDate);
   }
}
