package elrerel;

import kotlin.jvm.functions.Function0;
import app.ble.ui.StringUtils;

/**
 * Text is built lazily, only on invoke, from the prefix and flag.
 */
public final class ValidUnitLogger2 implements Function0<String> {
   public final boolean validUnit;

   @Override
   public final String invoke() {
      return StringUtils.concat("validateInputs: validUnit = ", this.validUnit);
   }

   public ValidUnitLogger2(boolean validUnit) {
      this.validUnit = validUnit;
   }
}
