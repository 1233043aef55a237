/*
 * Hides loading and then shows an unknown-error snackbar with a Resource's message on the
 * MainActivity of an EventCancellationFragment, returning Unit.
 */
package app.callbacks2;

import com.jalletia.common.model.Resource;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import res.StringResIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowUnknownErrorAction implements Function0 {
    public final /* synthetic */ EventCancellationFragment f$0;
    public final /* synthetic */ Resource f$1;

    public /* synthetic */ ShowUnknownErrorAction(EventCancellationFragment eventCancellationFragment, Resource resource) {
        this.f$0 = eventCancellationFragment;
        this.f$1 = resource;
    }

    public Object invoke() {
        EventCancellationFragment eventCancellationFragment = this.f$0;
        Resource resource = this.f$1;
        // getMainActivity is called before each step, and a null result skips only that step.
        MainActivity mainActivity = eventCancellationFragment.getMainActivity();
        if (mainActivity != null) {
            BaseActivity.hideLoading(mainActivity, 3);
        }
        MainActivity mainActivity2 = eventCancellationFragment.getMainActivity();
        if (mainActivity2 != null) {
            // The trailing arguments are fixed values; resource.getMessage() supplies the snackbar
            // text.
            BaseActivity.showSnackbar(mainActivity2, StringResIds.error_unknown, resource.getMessage(), 0, 0, 0, true, null, 92);
        }
        return Unit.INSTANCE;
    }
}
