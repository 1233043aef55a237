/*
 * Runs one of two actions, chosen by kind. Kind 0 treats subject as a MarketplaceFragment: it
 * clears the fragment's results, flags the community UI state for refresh and drops the activity's
 * response interceptor. Any other kind treats subject as a File and returns a log line naming it.
 */
package app.callbacks3;

import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;
import com.jalletia.one.view.fragment.community.data.CommunityUiStateViewModel;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CommunityPickerDismiss implements Function0 {
    public final int kind;
    public final Object subject;

    public CommunityPickerDismiss(Object subject, int kind) {
        this.kind = kind;
        this.subject = subject;
    }

    @Override
    public final Object invoke() {
        // Every kind except 0 takes the default branch, so the subject's type must match the kind
        // or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                MarketplaceFragment marketplaceFragment = (MarketplaceFragment) subject;
                // Results are cleared with null first, and the shared community view model is then
                // marked as needing a refresh.
                marketplaceFragment.notifyFragmentResults(null);
                ((CommunityUiStateViewModel) marketplaceFragment.getCommunityUiStateViewModel().getValue()).setNeedsRefresh(Boolean.TRUE);
                MainActivity mainActivity = marketplaceFragment.getMainActivity();
                // When getMainActivity returns null, the interceptor reset is skipped but Unit is
                // still returned.
                if (mainActivity != null) {
                    int i2 = BaseActivity.actionBarHeight;
                    mainActivity.setResponseInterceptor(null);
                }
                return Unit.INSTANCE;
            default:
                return "createIntent: output = " + ((File) subject);
        }
    }
}
