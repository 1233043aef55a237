/*
 * Produces the updateUi log line showing the offline flag, built only when invoked.
 */
package app.callbacks2;

import app.ble.ui.StringUtils;
import kotlin.jvm.functions.Function0;

public final class LazyOfflineLogMessage implements Function0 {
    public final boolean flag;

    public LazyOfflineLogMessage(boolean flag) {
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        return StringUtils.appendBool("updateUi: isOffline = ", this.flag);
    }
}
