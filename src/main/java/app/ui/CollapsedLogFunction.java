/*
 * Builds a CommunityScreen log line from the collapsed flag copied at construction, so the message
 * shows the value at that time, not the current one.
 */
package app.ui;

import app.ble.ui.StringUtils;

import kotlin.jvm.functions.Function0;

public final class CollapsedLogFunction implements Function0 {
   public final boolean $isCollapsed;

   public CollapsedLogFunction(boolean isCollapsed) {
      this.$isCollapsed = isCollapsed;
   }

   @Override
   public final Object invoke() {
      boolean isCollapsed = this.$isCollapsed;
      return StringUtils.appendBool("CommunityScreen: isCollapsed = ", isCollapsed);
   }
}
