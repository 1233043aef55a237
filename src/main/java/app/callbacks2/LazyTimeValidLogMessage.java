/*
 * Lazily produces the validateInputs log line showing whether the time was valid.
 */
package app.callbacks2;

import app.ble.ui.StringUtils;
import kotlin.jvm.functions.Function0;

public final class LazyTimeValidLogMessage implements Function0 {
    public final boolean flag;

    public LazyTimeValidLogMessage(boolean flag) {
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        return StringUtils.appendBool("validateInputs: isTimeValid = ", this.flag);
    }
}
