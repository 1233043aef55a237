/*
 * Builds a CommunityScreen log line from an office centre id copied at construction, so later
 * changes to the caller's variable do not affect the message.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import strings.LongLogFormatter;

public final class OfficeCentreLogFunction implements Function0 {
   public final long $officeCentreId;

   public OfficeCentreLogFunction(long officeCentreId) {
      this.$officeCentreId = officeCentreId;
   }

   @Override
   public final Object invoke() {
      long officeCentreId = this.$officeCentreId;
      return LongLogFormatter.format(officeCentreId, "CommunityScreen: officeCentreId = ");
   }
}
