/*
 * Formats the long captured at construction into one of two log lines chosen by $id.
 */
package app.ui;

import strings.KeyBuilder;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import strings.LongLogFormatter;

public final class RefreshTimeFunction implements Function0 {
   public final long $refreshTime;
   public final int $id;

   public RefreshTimeFunction(long refreshTime, int id) {
      this.$id = id;
      this.$refreshTime = refreshTime;
   }

   @Override
   public final Object invoke() {
      int id = this.$id;
      long refreshTime = this.$refreshTime;
      Object result;
      switch(id) {
      case 0:
         // Id 0 labels the same captured long as a previous office centre id.
         result = LongLogFormatter.format(refreshTime, "onAccountError: previousOfficeCentreId = ");
         break;
      default:
         Long boxedTime = Long.valueOf(refreshTime);
         String timeText = boxedTime.toString();
         // Left-pads the number with spaces to 15 characters so the values line up. For example,
         // 1234 becomes eleven spaces followed by 1234. A value 15 or more characters long is left
         // as it is, not cut.
         String paddedTime = StringsKt.padStart(timeText, 15, ' ');
         String prefix = "updateQrPass: refreshTime = ";
         String suffix = " ms";
         result = KeyBuilder.format(prefix, paddedTime, suffix);
      }

      return result;
   }
}
