/*
 * Handles a failed resource by hiding the loading indicator and showing the resource's message in
 * a snackbar.
 */
package app.feedback.callbacks;

import res.StringResIds;

import com.jalletia.common.model.Resource;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Hides the loading indicator and shows the resource's error message. */
public final class ResourceErrorLambda implements Function0 {
    public final HandymanFragment fragment;
    public final Resource resource;

    public ResourceErrorLambda(HandymanFragment fragment, Resource resource) {this.fragment = fragment;this.resource = resource;}

    @Override
    public final Object invoke() {
        MainActivity activity = fragment.getMainActivity();
        if (activity != null) {
            BaseActivity.hideLoading(activity, 3);
        }
        // The activity is fetched and null-checked again, so each step is skipped on its own if
        // the fragment is detached.
        MainActivity mainActivity = fragment.getMainActivity();
        if (mainActivity != null) {
            BaseActivity.showSnackbar(mainActivity, StringResIds.error_unknown, resource.getMessage(), 0, 0, 0, true, null, 92);
        }
        // Returns Unit to satisfy the Function0 contract for Kotlin callers.
        return Unit.INSTANCE;
    }
}
