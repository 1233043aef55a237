/*
 * Function0 that serves two fragment callbacks, picked by kind, with fragment and arg cast to the
 * types that kind expects. Kind 0 has an ActivitiesFragment observe account changes for the given
 * AccountInfo's id. Any other kind treats fragment as a PromoRedemptionFragment and arg as a
 * Resource: it hides loading and shows an unknown-error snackbar carrying the resource's message.
 * Both paths return Unit.
 */
package activities;

import com.jalletia.common.model.Resource;
import com.jalletia.one.profile.model.AccountInfo;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;
import com.jalletia.one.view.fragment.BaseFragment;

import app.obtavo.ui.PromoRedemptionFragment;
import res.StringResIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchAccountLambda implements Function0 {
    public final BaseFragment fragment;
    public final Object arg;
    public final int kind;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ActivitiesFragment activitiesFragment = (ActivitiesFragment) this.fragment;
                AccountInfo info = (AccountInfo) this.arg;
                // Only the id is passed on, so the ActivitiesFragment never sees the rest of the
                // AccountInfo.
                activitiesFragment.observeAccountChanges(info.getId());
                return Unit.INSTANCE;
            }
            default: {
                PromoRedemptionFragment promoFragment = (PromoRedemptionFragment) this.fragment;
                Resource resource = (Resource) this.arg;
                // Each UI step null-checks getMainActivity on its own, so with no activity this
                // branch changes nothing but still returns Unit.
                MainActivity mainActivity = promoFragment.getMainActivity();
                if (mainActivity != null) {
                    BaseActivity.hideLoading$default(mainActivity, 3);
                }
                MainActivity mainActivity2 = promoFragment.getMainActivity();
                if (mainActivity2 != null) {
                    BaseActivity.showSnackbar$default(mainActivity2, StringResIds.error_unknown, resource.getMessage(), 0, 0, 0, true, null, 92);
                }
                return Unit.INSTANCE;
            }
        }
    }

    public SwitchAccountLambda(BaseFragment fragment, Object arg, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.arg = arg;
    }
}
