/*
 * Error callback for RecurringExtensionCancellationFragment. It hides the loading indicator and
 * shows a snackbar that pairs the unknown-error string with the held Resource's message, then
 * returns Unit.
 */
package elrerel;

import com.jalletia.common.model.Resource;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import res.StringResIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FeatureErrorDialogAction implements Function0 {
    public final Resource resource;
    public final RecurringExtensionCancellationFragment fragment;

    public FeatureErrorDialogAction(final RecurringExtensionCancellationFragment fragment, final Resource resource) {
        this.fragment = fragment;

        this.resource = resource;
    }

    @Override
    public final Object invoke() {
        final RecurringExtensionCancellationFragment recurringExtensionCancellationFragment = this.fragment;
        // Each of the two steps fetches and null-checks MainActivity itself, so with no activity
        // attached invoke does nothing and still returns Unit.
        final MainActivity mainActivity = recurringExtensionCancellationFragment.getMainActivity();
        if (mainActivity != null) {
            BaseActivity.hideLoading$default(mainActivity, 3);
        }
        final MainActivity mainActivity2 = recurringExtensionCancellationFragment.getMainActivity();
        if (mainActivity2 != null) {
            // The message is read from the Resource at invoke time, not when the action was built.
            BaseActivity.showSnackbar$default(mainActivity2, StringResIds.error_unknown, this.resource.getMessage(), 0, 0, 0, true, null, 92);
        }
        return Unit.INSTANCE;
    }
}
