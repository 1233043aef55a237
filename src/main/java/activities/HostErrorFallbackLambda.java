/*
 * Error callback for an ActivitiesEventsFragment. When invoked it hides loading on the fragment's
 * MainActivity, shows an unknown-error snackbar carrying the captured Resource's message, and
 * returns Unit.
 */
package activities;

import com.jalletia.common.model.Resource;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import res.StringResIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HostErrorFallbackLambda implements Function0 {
    public final ActivitiesEventsFragment fragment;
    public final Resource resource;

    @Override
    public final Object invoke() {
        MainActivity mainActivity = this.fragment.getMainActivity();
        if (mainActivity != null) {
            BaseActivity.hideLoading$default(mainActivity, 3);
        }
        // Each UI step fetches and null-checks the activity separately, so with no MainActivity
        // the lambda only returns Unit.
        MainActivity mainActivity2 = this.fragment.getMainActivity();
        if (mainActivity2 != null) {
            BaseActivity.showSnackbar$default(mainActivity2, StringResIds.error_unknown, this.resource.getMessage(), 0, 0, 0, true, null, 92);
        }
        return Unit.INSTANCE;
    }

    public HostErrorFallbackLambda(ActivitiesEventsFragment fragment, Resource resource) {
        this.fragment = fragment;
        this.resource = resource;
    }
}
