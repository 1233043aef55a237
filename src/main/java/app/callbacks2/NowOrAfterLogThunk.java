/*
 * Lazily builds a log line reporting the isNowOrAfter flag computed during input validation; the
 * text is built only on invoke.
 */
package app.callbacks2;

import app.ble.ui.StringUtils;

import kotlin.jvm.functions.Function0;

public final class NowOrAfterLogThunk implements Function0 {
    public final boolean nowOrAfter;

    public NowOrAfterLogThunk(boolean nowOrAfter) {
        this.nowOrAfter = nowOrAfter;
    }

    @Override
    public final Object invoke() {
        return StringUtils.appendBool("validateInputs: isNowOrAfter = ", this.nowOrAfter);
    }
}
