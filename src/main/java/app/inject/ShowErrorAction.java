/*
 * Reports a failed operation on the profile edit screen: invoke() hides loading, then shows the
 * resource's message in a snackbar under the unknown-error string id, returning Unit.
 */
package app.inject;

import com.jalletia.common.model.Resource;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import res.StringResIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowErrorAction implements Function0 {
    public final ProfileEditFragment fragment;
    public final Resource resource;

    @Override
    public final Object invoke() {
        ProfileEditFragment profileEditFragment = this.fragment;
        // The main activity is looked up before each step, and a null result skips only that step.
        MainActivity activity = profileEditFragment.getMainActivity();
        if (activity != null) {
            BaseActivity.hideLoading(activity, 3);
        }
        MainActivity activity2 = profileEditFragment.getMainActivity();
        if (activity2 != null) {
            BaseActivity.showSnackbar(activity2, StringResIds.error_unknown, this.resource.getMessage(), 0, 0, 0, true, null, 92);
        }
        return Unit.INSTANCE;
    }

    public ShowErrorAction(ProfileEditFragment profileEditFragment, Resource resource) {
        this.fragment = profileEditFragment;
        this.resource = resource;
    }
}
