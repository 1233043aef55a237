/*
 * Reports a failed connection on the profile screen: invoke() hides the loading indicator, then
 * shows a snackbar whose text is the connection-failure string filled with the resource's error
 * code.
 */
package app.inject;

import com.jalletia.common.model.Resource;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import res.StringResIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConnectionFailureAction implements Function0 {
    public final ProfileFragment fragment;
    public final Resource resource;

    @Override
    public final Object invoke() {
        ProfileFragment profileFragment = this.fragment;
        // getMainActivity() is read again before each step and each result is null-checked, so
        // with no main activity that step is skipped.
        MainActivity activity = profileFragment.getMainActivity();
        if (activity != null) {
            BaseActivity.hideLoading(activity, 3);
        }
        MainActivity activity2 = profileFragment.getMainActivity();
        if (activity2 != null) {
            BaseActivity.showSnackbar(activity2, 0, profileFragment.getString(StringResIds.error_connection_failure2, this.resource.getErrorCode()), 0, 0, 0, true, null, 92);
        }
        return Unit.INSTANCE;
    }

    public ConnectionFailureAction(ProfileFragment profileFragment, Resource resource) {
        this.fragment = profileFragment;
        this.resource = resource;
    }
}
