/*
 * Runs one of two error reactions chosen by the index. Each casts the stored fragment to a
 * specific screen, shows the resource's message in a snackbar on that screen's MainActivity, and
 * returns Unit.
 */
package app.inject;

import app.cyneza.ui2.MobileAccessFragment;
import res.StringResIds;

import com.jalletia.common.model.Resource;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;
import com.jalletia.one.view.fragment.BaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResourceErrorHandler implements Function0 {
    public final int switching_field;
    public final BaseFragment fragment;
    public final Resource resource;

    public ResourceErrorHandler(BaseFragment baseFragment, Resource resource, int switching_field) {
        this.switching_field = switching_field;
        this.fragment = baseFragment;
        this.resource = resource;
    }

    @Override
    public final Object invoke() {
        // Index 0 requires a ProfileFragment, and any other index a MobileAccessFragment. A
        // mismatched fragment throws ClassCastException.
        switch (this.switching_field) {
            case 0:
                ProfileFragment profileFragment = (ProfileFragment) this.fragment;
                Resource resource = this.resource;
                // getMainActivity is called twice, once per action, and each result is
                // null-checked. A detached fragment therefore gets neither the hide nor the
                // snackbar, and no exception is thrown.
                MainActivity mainActivity = profileFragment.getMainActivity();
                if (mainActivity != null) {
                    BaseActivity.hideLoading$default(mainActivity, 3);
                }
                MainActivity mainActivity2 = profileFragment.getMainActivity();
                if (mainActivity2 != null) {
                    BaseActivity.showSnackbar$default(mainActivity2, StringResIds.error_unknown, resource.getMessage(), 0, 0, 0, false, (Function0) null, 124);
                }
                return Unit.INSTANCE;
            default:
                MobileAccessFragment mobileAccessFragment = (MobileAccessFragment) this.fragment;
                Resource resource2 = this.resource;
                // The loading flag is cleared before the activity check, so it is reset even when
                // no snackbar can be shown.
                mobileAccessFragment.setLoadingFlag(false);
                MainActivity mainActivity3 = mobileAccessFragment.getMainActivity();
                if (mainActivity3 != null) {
                    BaseActivity.showSnackbar$default(mainActivity3, StringResIds.error_invitation_code, resource2.getMessage(), 0, 0, 0, true, (Function0) null, 92);
                }
                return Unit.INSTANCE;
        }
    }
}
