/*
 * Returns kotlin Unit for ids 0 and 1 and a fixed QR-code log message for any other id.
 */
package app.callbacks2;

import com.jalletia.one.view.activity.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReplenishQrCodesAction implements Function0 {
    public final /* synthetic */ int $r8$classId;

    public ReplenishQrCodesAction(int i) {
        this.$r8$classId = i;
    }

    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                // Reading the field makes sure the class's static state is initialized.
                int i = BaseActivity.actionBarHeight;
                return Unit.INSTANCE;
            // Any id other than 0 or 1, including negatives, returns this String instead of Unit,
            // so callers cannot count on a Unit result.
            default:
                return "replenishVelteMexCodes: Deleting old offline QR codes...";
        }
    }
}
