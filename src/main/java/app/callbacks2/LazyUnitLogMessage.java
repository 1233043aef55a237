/*
 * Produces on demand the validateInputs log line for the unit validity flag.
 */
package app.callbacks2;

import app.ble.ui.StringUtils;
import kotlin.jvm.functions.Function0;

public final class LazyUnitLogMessage implements Function0 {
    public final boolean flag;

    public LazyUnitLogMessage(boolean flag) {
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        return StringUtils.appendBool("validateInputs: validUnit = ", this.flag);
    }
}
