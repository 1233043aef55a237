/*
 * Produces one of three log strings on demand. The branch is chosen by caseId, and target is cast
 * to an EventCancellationFragment, a BaseActivity or a Gson JsonObject accordingly. Nothing is
 * read from target until invoke runs.
 */
package app.callbacks2;

import com.google.gson.JsonObject;

import com.jalletia.one.view.activity.BaseActivity;
import app.ble.ui.StringUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class LazyCancelLogMessage implements Function0 {
    public final int caseId;
    public final Object target;

    public LazyCancelLogMessage(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return StringUtils.appendBool("onCreate: cancelAll = ", ((EventCancellationFragment) target).getCancelAll());
            case 1:
                BaseActivity baseActivity = (BaseActivity) target;
                int i2 = BaseActivity.initMarker;
                // The simple name of the runtime class is used, so a MainActivity instance yields
                // "MainActivity.handleOnBackPressed".
                return Reflection.getOrCreateKotlinClass(baseActivity.getClass()).getSimpleName() + ".handleOnBackPressed";
            default:
                return "useAppPasswordForNextLogin: " + ((JsonObject) target);
        }
    }
}
