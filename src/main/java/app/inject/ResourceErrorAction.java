/*
 * Shows a Resource's error message for one of two fragment types chosen by kind. Kind 0 casts the
 * fragment to ChangePasswordFragment, clears its saved login type and data, then hides loading and
 * shows the message in a snackbar. Any other kind casts it to NewAdHocExtensionFragment and only
 * hides loading and shows the snackbar.
 */
package app.inject;

import com.jalletia.common.model.Resource;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;
import com.jalletia.one.view.fragment.BaseFragment;

import res.StringResIds;
import app.session.UserPrefs;

import elrerel.NewAdHocExtensionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResourceErrorAction implements Function0 {
    // Selects which fragment type the error is shown for.
    public final int kind;
    /**
     * Typed as BaseFragment so either subclass fits; the kind given to the constructor must match
     * the real subclass, or the cast in invoke() throws ClassCastException.
     */
    public final BaseFragment fragment;
    public final Resource resource;

    public ResourceErrorAction(BaseFragment baseFragment, Resource resource, int kind) {
        this.kind = kind;
        this.fragment = baseFragment;
        this.resource = resource;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ChangePasswordFragment changePasswordFragment = (ChangePasswordFragment) this.fragment;
                // Preferences are cleared before the UI steps, so they reset even if no main
                // activity is found.
                UserPrefs.setLoginType(changePasswordFragment.getSharedPreferences(), null);
                UserPrefs.setLoginData(changePasswordFragment.getSharedPreferences(), null);
                MainActivity activity = changePasswordFragment.getMainActivity();
                if (activity != null) {
                    BaseActivity.hideLoading(activity, 3);
                }
                // Each UI step fetches the activity afresh and skips itself when it is null.
                MainActivity activity2 = changePasswordFragment.getMainActivity();
                if (activity2 != null) {
                    BaseActivity.showSnackbar(activity2, StringResIds.error_unknown, this.resource.getMessage(), 0, 0, 0, true, null, 92);
                }
                return Unit.INSTANCE;
            default:
                NewAdHocExtensionFragment newAdHocExtensionFragment = (NewAdHocExtensionFragment) this.fragment;
                MainActivity activity3 = newAdHocExtensionFragment.getMainActivity();
                if (activity3 != null) {
                    BaseActivity.hideLoading(activity3, 3);
                }
                MainActivity activity4 = newAdHocExtensionFragment.getMainActivity();
                if (activity4 != null) {
                    BaseActivity.showSnackbar(activity4, StringResIds.error_unknown, this.resource.getMessage(), 0, 0, 0, true, null, 92);
                }
                return Unit.INSTANCE;
        }
    }
}
