/*
 * Error callback for NewRecurringExtensionFragment. It hides loading, shows the unknown-error
 * snackbar with the Resource's message, and then runs the DispatchAction it was given.
 */
package elrerel;

import com.jalletia.common.model.Resource;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import res.StringResIds;
import app.ui3.DispatchAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ErrorThenConfirmAction implements Function0 {
    public final Resource resource;
    public final DispatchAction onConfirm;
    public final NewRecurringExtensionFragment fragment;

    public ErrorThenConfirmAction(final NewRecurringExtensionFragment fragment, final Resource resource, final DispatchAction onConfirm) {
        this.fragment = fragment;

        this.resource = resource;

        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke() {
        final NewRecurringExtensionFragment newRecurringExtensionFragment = this.fragment;
        final MainActivity mainActivity = newRecurringExtensionFragment.getMainActivity();
        if (mainActivity != null) {
            BaseActivity.hideLoading$default(mainActivity, 3);
        }
        // Looked up again and null-checked separately, so a missing MainActivity skips both UI
        // steps without throwing.
        final MainActivity mainActivity2 = newRecurringExtensionFragment.getMainActivity();
        if (mainActivity2 != null) {
            BaseActivity.showSnackbar$default(mainActivity2, StringResIds.error_unknown, this.resource.getMessage(), 0, 0, 0, true, null, 92);
        }
        // Runs after the snackbar step whether or not an activity was found, so the confirm action
        // fires even when no message could be shown.
        this.onConfirm.invoke();
        return Unit.INSTANCE;
    }
}
