/*
 * Supplies a fragment-result log line lazily: the captured selected flag is passed with its label
 * to StringUtils.appendBool only when invoke runs.
 */
package elrerel;

import kotlin.jvm.functions.Function0;
import app.ble.ui.StringUtils;

public final class AhuSelectionLogger implements Function0<String> {
   public final boolean selected;

   @Override
   public final String invoke() {
      return StringUtils.appendBool("fragmentResultListener: ahuSelectionTriggered = ", this.selected);
   }

   public AhuSelectionLogger(boolean selected) {
      this.selected = selected;
   }
}
