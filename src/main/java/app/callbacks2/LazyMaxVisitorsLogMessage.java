package app.callbacks2;

import app.ble.ui.StringUtils;
import kotlin.jvm.functions.Function0;

/**
 * Builds, on demand, the validateInputs log line reporting whether the maximum-visitors value
 * passed validation.
 */
public final class LazyMaxVisitorsLogMessage implements Function0 {
    public final boolean flag;

    public LazyMaxVisitorsLogMessage(boolean flag) {
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        return StringUtils.appendBool("validateInputs: validMaxVisitors = ", this.flag);
    }
}
