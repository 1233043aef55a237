/*
 * Returns Unit for kinds 0, 1 and 2 and the openRtdb log text for any other kind. For example,
 * kind 3 gives "openRtdb: Getting RTDB reference...".
 */
package app.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RtdbMessage implements Function0 {

    public final int kind;

    public RtdbMessage(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 0) {
            return Unit.INSTANCE;
        }
        if (this.kind == 1) {
            return Unit.INSTANCE;
        }
        if (this.kind != 2) {
            return "openRtdb: Getting RTDB reference...";
        }
        return Unit.INSTANCE;
    }
}
