/*
 * Handles each status update of a request that links the user as a tenant. Success, error and
 * connection failure each log, signal idle with the matching status, show feedback (a success
 * message, an error message with the server text, or the connection-error screen) and then ask the
 * switcher to select an account with the caller's dismiss flag and callbacks. Loading updates are
 * only logged and change nothing else.
 */
package app.accountswitch;

import com.jalletia.common.model.Resource;
import com.jalletia.common.model.Status;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;
import com.jalletia.one.view.activity.StatusBarLogSupplier;
import com.jalletia.one.view.fragment.MessageFunction;
import com.jalletia.one.view.fragment.delegate.AccountSwitcherDelegate;

import app.cyneza.ui2.MainActivityNavigator;
import res.StringResIds;
import app.ui.UnfilteredContentFunction;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LinkTenantResultHandler implements Function1 {
    public final AccountSwitcherDelegate accountSwitcher;

    public final MainActivity activity;

    /**
     * Forwarded unchanged to selectAccount in every terminal branch, together with onSuccess and
     * onFailure.
     */
    public final boolean dismissOnSuccess;

    public final Function0 onSuccess;

    public final Function0 onFailure;

    public LinkTenantResultHandler(AccountSwitcherDelegate accountSwitcher, MainActivity activity,
                                   boolean dismissOnSuccess, Function0 onSuccess,
                                   Function0 onFailure) {
        super();
        this.accountSwitcher = accountSwitcher;
        this.activity = activity;
        // The callbacks are not invoked here directly; each terminal branch passes them on to
        // selectAccount.
        this.dismissOnSuccess = dismissOnSuccess;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final Object invoke(Object it) {
        Resource resource = (Resource) it;
        switch (resource.getStatus()) {
            case SUCCESS:
                accountSwitcher.getActionQueue().debug(new StatusBarLogSupplier(2));
                ((Function1) accountSwitcher.getOnIdle()).invoke(Status.SUCCESS);
                BaseActivity.showMessage$default(activity, StringResIds.you_are_successfully_registered_as_a_tenant,
                        null, 0, 0, 0, false, null, 126);
                // The first callback is a no-op, so any follow-up after selection comes only from
                // the caller's onSuccess and onFailure.
                accountSwitcher.selectAccount(dismissOnSuccess, () -> Unit.INSTANCE,
                        onSuccess, onFailure);
                break;
            case ERROR:
                accountSwitcher.getActionQueue().error(new UnfilteredContentFunction(resource, 1));
                ((Function1) accountSwitcher.getOnIdle()).invoke(Status.ERROR);
                // The error feedback carries the server message from the update, whereas the
                // success message above passes null for that text.
                BaseActivity.showMessage$default(activity, StringResIds.unable_to_verify_tenant,
                        resource.getMessage(), 0, 0, 0, true, null, 92);
                // A failed link still proceeds to account selection with exactly the arguments
                // used on success; only the log, idle status and message differ.
                accountSwitcher.selectAccount(dismissOnSuccess, () -> Unit.INSTANCE,
                        onSuccess, onFailure);
                break;
            case LOADING:
                // Loading neither signals idle nor selects an account, so the handler waits for a
                // later terminal status.
                accountSwitcher.getActionQueue().debug(new MessageFunction(2));
                break;
            case CONNECTION_FAILURE:
                accountSwitcher.getActionQueue().error(new LinkTenantConnectionErrorMessage());
                ((Function1) accountSwitcher.getOnIdle()).invoke(Status.CONNECTION_FAILURE);
                MainActivityNavigator.showConnectionError(activity);
                accountSwitcher.selectAccount(dismissOnSuccess, () -> Unit.INSTANCE,
                        onSuccess, onFailure);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
