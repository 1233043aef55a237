/*
 * A zero-argument callback bound to a MainActivity. Kind 0 refreshes the activity's UI through
 * updateUi(null) and returns Unit. Any other kind returns a log line built from
 * activity.getEbBroadcastInProgress().
 */
package app.callbacks;

import com.jalletia.one.view.activity.MainActivity;
import com.jalletia.one.view.activity.BaseActivity;

import app.ble.ui.StringUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityResultSupplier implements Function0 {
    public final int kind;
    public final MainActivity activity;

    public ActivityResultSupplier(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects the UI refresh; every other value, negative ones included, falls to the
        // log message.
        switch (kind) {
            case 0:
                {
                    int height = BaseActivity.actionBarHeight;
                    activity.updateUi(null);
                    return Unit.INSTANCE;
                }
            default:
                return StringUtils.appendBool("processBroadcastInfoData: processing = ", activity.getEbBroadcastInProgress());
        }
    }

}
