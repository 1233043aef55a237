/*
 * Maps kind to a result that is produced only on invoke(): Unit for kind 0, an update-canceled log
 * line for kind 1, and the QR replenish failure line for kind 2 and any other value.
 */
package app.flow.lazy;

import com.jalletia.one.view.activity.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StartupLogMessage implements Function0 {
    public final int kind;

    public StartupLogMessage(int value) {
        kind = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                int requestCode = SplashActivity.REQUEST_CODE_NONE;
                return "startUpdate: update canceled";
            case 2:
            default:
                return "replenishVelteMexCodes: Failed to replenish QR codes...";
        }
    }
}
