/*
 * Returns a fixed value chosen by the index given at construction: one of two status strings for
 * indexes 1 and 2, Unit otherwise. Nothing else is held, so each call gives the same result.
 */
package app.common.buffer;

import com.jalletia.one.view.activity.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DownloadStringFunction implements Function0 {
    public final int caseIndex;

    public DownloadStringFunction(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Negative indexes and any index above 2 take the default and yield Unit, the same as
        // index 0.
        switch (this.caseIndex) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                int splashMarker = SplashActivity.initMarker;
                return "updateListener: DOWNLOADED";
            case 2:
                return "afterSetCurrentAccount: ============================";
            default:
                return Unit.INSTANCE;
        }
    }
}
