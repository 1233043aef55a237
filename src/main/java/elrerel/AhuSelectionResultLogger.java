/*
 * Supplies a fragment-result log line lazily: the selected flag, fixed at construction, is passed
 * with its label to StringUtils.appendBool when invoke runs.
 */
package elrerel;

import kotlin.jvm.functions.Function0;
import app.ble.ui.StringUtils;

public final class AhuSelectionResultLogger implements Function0<String> {
   public final boolean selected;

   @Override
   public final String invoke() {
      return StringUtils.appendBool("fragmentResultListener: ahuSelectionTriggered = ", this.selected);
   }

   public AhuSelectionResultLogger(boolean selected) {
      this.selected = selected;
   }
}
