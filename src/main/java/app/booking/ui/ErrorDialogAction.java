/*
 * Error callback for BookingSummaryFragment. On invoke it hides the loading indicator, then shows
 * a snackbar with the unknown-error string and the message of the held Resource.
 */
package app.booking.ui;

import com.jalletia.common.model.Resource;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import res.StringResIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ErrorDialogAction implements Function0 {
    public final Resource resource;
    public final BookingSummaryFragment fragment;

    public ErrorDialogAction(final BookingSummaryFragment fragment, final Resource resource) {
        this.fragment = fragment;

        this.resource = resource;
    }

    @Override
    public final Object invoke() {
        final BookingSummaryFragment bookingSummaryFragment = this.fragment;
        final MainActivity mainActivity = bookingSummaryFragment.getMainActivity();
        if (mainActivity != null) {
            BaseActivity.hideLoading$default(mainActivity, 3);
        }
        // The activity is fetched and null-checked again rather than reused, so each step is
        // skipped on its own when there is no MainActivity. With none, invoke only returns Unit.
        final MainActivity mainActivity2 = bookingSummaryFragment.getMainActivity();
        if (mainActivity2 != null) {
            BaseActivity.showSnackbar$default(mainActivity2, StringResIds.error_unknown, this.resource.getMessage(), 0, 0, 0, true, null, 92);
        }
        // Unit.INSTANCE is the Kotlin no-value result that a Function0 caller receives.
        return Unit.INSTANCE;
    }
}
