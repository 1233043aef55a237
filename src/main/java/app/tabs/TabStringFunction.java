/*
 * Returns a fixed value picked by the index given at construction: Unit for index 0, otherwise one
 * of three status strings about downloading, tab setup or QR updating. Nothing is held besides the
 * index.
 */
package app.tabs;

import com.jalletia.one.view.activity.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TabStringFunction implements Function0 {
    public final int caseIndex;

    public TabStringFunction(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Negative indexes and any index above 2 share the default, so they all return the QR
        // update string.
        switch (this.caseIndex) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                int splashMarker = SplashActivity.initMarker;
                return "updateListener: DOWNLOADING";
            case 2:
                return "onChange: configuring tabs...";
            default:
                return "updateQrPass: Updating QR image...";
        }
    }
}
