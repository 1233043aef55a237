/*
 * Error handler for a failed Resource. It hides the main activity's loading indicator, then shows
 * a snackbar with the unknown-error string and the resource's message.
 */
package app.settings;

import com.jalletia.common.model.Resource;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import res.StringResIds;

public final class ResourceErrorAction implements Function0 {
    public final FeedbackFragment presenter;
    public final Resource resource;

    public ResourceErrorAction(FeedbackFragment feedbackFragment, Resource resource) {
        this.presenter = feedbackFragment;
        this.resource = resource;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The activity is looked up for each step, and each step is skipped when there is none. A
        // detached fragment therefore produces no UI and no exception.
        MainActivity activity = this.presenter.getMainActivity();
        if (activity != null) {
            BaseActivity.hideLoading$default(activity, 3);
        }
        MainActivity mainActivity = this.presenter.getMainActivity();
        if (mainActivity != null) {
            // The resource's message is read only when an activity exists, at the moment the
            // handler runs.
            BaseActivity.showSnackbar$default(mainActivity, StringResIds.error_unknown, this.resource.getMessage(), 0, 0, 0, true, null, 92);
        }
        return Unit.INSTANCE;
    }
}
