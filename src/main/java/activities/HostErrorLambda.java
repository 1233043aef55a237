/*
 * Function0 error handler for an ActivitiesEventsFragment. It hides the main activity's loading
 * indicator and shows a snackbar with the unknown-error text plus the Resource's message,
 * returning Unit.
 */
package activities;

import com.jalletia.common.model.Resource;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import res.StringResIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HostErrorLambda implements Function0 {
    public final ActivitiesEventsFragment fragment;
    public final Resource resource;

    @Override
    public final Object invoke() {
        MainActivity mainActivity = this.fragment.getMainActivity();
        if (mainActivity != null) {
            BaseActivity.hideLoading$default(mainActivity, 3);
        }
        // Looked up and null-checked again, so a missing MainActivity skips the snackbar without
        // failing.
        MainActivity mainActivity2 = this.fragment.getMainActivity();
        if (mainActivity2 != null) {
            BaseActivity.showSnackbar$default(mainActivity2, StringResIds.error_unknown, this.resource.getMessage(), 0, 0, 0, true, null, 92);
        }
        return Unit.INSTANCE;
    }

    public HostErrorLambda(ActivitiesEventsFragment fragment, Resource resource) {
        this.fragment = fragment;
        this.resource = resource;
    }
}
