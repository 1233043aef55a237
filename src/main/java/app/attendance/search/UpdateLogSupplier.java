package app.attendance.search;

import com.jalletia.one.JalletiaApp;

import kotlin.jvm.functions.Function0;

/**
 * Returns one of two fixed log lines: kind 0 gives the message about refreshing absent data, and
 * any other kind gives the version banner logged from onCreate.
 */
public final class UpdateLogSupplier implements Function0 {
    public final int kind;

    public UpdateLogSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "updateData: Refreshing `absent` data...";
            default:
                int flags = JalletiaApp.flags;
                return "onCreate: ============= VERSION 7 =============";
        }
    }
}
