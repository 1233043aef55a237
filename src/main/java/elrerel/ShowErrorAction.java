/*
 * Error callback for RecurringExtensionTimeFragment. It hides the loading indicator on the main
 * activity, then shows a snackbar with the unknown-error string and the stored Resource's message,
 * and returns Unit.
 */
package elrerel;

import com.jalletia.common.model.Resource;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import res.StringResIds;

public final class ShowErrorAction implements Function0<Unit> {
    public final RecurringExtensionTimeFragment fragment;
    public final Resource error;

    public ShowErrorAction(RecurringExtensionTimeFragment fragment, Resource resource) {
        this.fragment = fragment;
        this.error = resource;
    }

    @Override
    public Unit invoke() {
        MainActivity mainActivity = fragment.getMainActivity();
        if (mainActivity != null) {
            BaseActivity.hideLoading(mainActivity, 3);
        }
        // Each step checks the activity on its own, so neither step runs while the fragment has no
        // MainActivity.
        MainActivity mainActivity1 = fragment.getMainActivity();
        if (mainActivity1 != null) {
            BaseActivity.showSnackbar$default(mainActivity1, StringResIds.error_unknown, error.getMessage(), 0, 0, 0, true, null, 92);
        }
        return Unit.INSTANCE;
    }
}
