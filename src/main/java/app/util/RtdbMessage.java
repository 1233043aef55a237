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
        int i = this.kind;
        if (i == 0) {
            return Unit.INSTANCE;
        }
        if (i == 1) {
            return Unit.INSTANCE;
        }
        // Only kinds other than 0, 1 and 2 produce text. Those three return Unit.
        if (i != 2) {
            return "openRtdb: Getting RTDB reference...";
        }
        return Unit.INSTANCE;
    }
}
