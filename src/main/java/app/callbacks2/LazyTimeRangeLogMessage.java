/*
 * Lazily produces the validateInputs log line showing whether the time range was correct.
 */
package app.callbacks2;

import app.ble.ui.StringUtils;
import kotlin.jvm.functions.Function0;

public final class LazyTimeRangeLogMessage implements Function0 {
    public final boolean flag;

    public LazyTimeRangeLogMessage(boolean flag) {
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        return StringUtils.appendBool("validateInputs: correctTimeRange = ", this.flag);
    }
}
