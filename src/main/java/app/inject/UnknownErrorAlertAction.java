/*
 * On invoke(), hides loading on the profile fragment's main activity and shows the resource's
 * message in a snackbar under the unknown-error id, returning Unit.
 */
package app.inject;

import com.jalletia.common.model.Resource;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import res.StringResIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnknownErrorAlertAction implements Function0 {
    public final ProfileFragment fragment;
    public final Resource resource;

    @Override
    public final Object invoke() {
        ProfileFragment profileFragment = this.fragment;
        MainActivity activity = profileFragment.getMainActivity();
        // Each activity lookup is null-checked, so without a main activity neither step runs.
        if (activity != null) {
            BaseActivity.hideLoading(activity, 3);
        }
        MainActivity activity2 = profileFragment.getMainActivity();
        if (activity2 != null) {
            BaseActivity.showSnackbar(activity2, StringResIds.error_unknown, this.resource.getMessage(), 0, 0, 0, false, null, 124);
        }
        return Unit.INSTANCE;
    }

    public UnknownErrorAlertAction(ProfileFragment profileFragment, Resource resource) {
        this.fragment = profileFragment;
        this.resource = resource;
    }
}
