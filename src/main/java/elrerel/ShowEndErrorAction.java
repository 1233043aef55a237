/*
 * Error callback for NewAdHocExtensionFragment. It hides the loading indicator on the main
 * activity, then shows a snackbar with the unknown-error text and the message held in the stored
 * Resource, and returns Unit.
 */
package elrerel;

import com.jalletia.common.model.Resource;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import res.StringResIds;

public final class ShowEndErrorAction implements Function0<Unit> {
    public final NewAdHocExtensionFragment fragment;
    public final Resource error;

    public ShowEndErrorAction(NewAdHocExtensionFragment fragment, Resource resource) {
        this.fragment = fragment;
        this.error = resource;
    }

    @Override
    public Unit invoke() {
        MainActivity mainActivity = fragment.getMainActivity();
        if (mainActivity != null) {
            BaseActivity.hideLoading(mainActivity, 3);
        }
        // The activity is looked up again and checked separately, so with no MainActivity both
        // steps are skipped without failing.
        MainActivity mainActivity1 = fragment.getMainActivity();
        if (mainActivity1 != null) {
            BaseActivity.showSnackbar$default(mainActivity1, StringResIds.error_unknown, error.getMessage(), 0, 0, 0, true, null, 92);
        }
        return Unit.INSTANCE;
    }
}
