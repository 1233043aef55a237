package elrerel;

import kotlin.jvm.functions.Function0;
import app.ble.ui.StringUtils;

public final class EndDateLogger implements Function0<String> {
   public final boolean validEndDate;

   @Override
   public final String invoke() {
      return StringUtils.concat("validateInputs: validEndDate = ", this.validEndDate);
   }

   public EndDateLogger(boolean validEndDate) {
      this.validEndDate = validEndDate;
   }
}
