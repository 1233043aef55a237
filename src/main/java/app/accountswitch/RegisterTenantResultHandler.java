/*
 * Handles each status update of a tenant registration request. Success, error and connection
 * failure each log, signal idle with the matching status and show feedback (a success message, an
 * error message carrying the server text, or the connection-error screen) before calling
 * selectAccount with the caller's dismiss flag and callbacks. Loading is only logged, so the
 * handler leaves the busy state untouched until a terminal status arrives.
 */
package app.accountswitch;

import com.jalletia.common.model.Resource;
import com.jalletia.common.model.Status;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;
import com.jalletia.one.view.fragment.delegate.AccountSwitcherDelegate;

import app.cyneza.ui2.MainActivityNavigator;
import res.StringResIds;
import app.notifications.di.TenantVerifySuccessLambda;
import app.tenant.log.TenantVerifyLogLambda;
import app.navigation.graph.SubmitRouteSupplier;
import app.ui.QuestionnaireLogSupplier;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RegisterTenantResultHandler implements Function1 {
    public final AccountSwitcherDelegate accountSwitcher;

    public final MainActivity activity;

    public final boolean dismissOnSuccess;

    /**
     * onSuccess and onFailure are not called here directly; each terminal branch hands them to
     * selectAccount.
     */
    public final Function0 onSuccess;

    public final Function0 onFailure;

    public RegisterTenantResultHandler(AccountSwitcherDelegate accountSwitcher, MainActivity activity,
                                       boolean dismissOnSuccess, Function0 onSuccess,
                                       Function0 onFailure) {
        super();
        this.accountSwitcher = accountSwitcher;
        this.activity = activity;
        this.dismissOnSuccess = dismissOnSuccess;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final Object invoke(Object it) {
        Resource resource = (Resource) it;
        switch (resource.getStatus()) {
            case SUCCESS:
                accountSwitcher.getActionQueue().debug(new TenantVerifySuccessLambda(1));
                ((Function1) accountSwitcher.getOnIdle()).invoke(Status.SUCCESS);
                BaseActivity.showMessage$default(activity, StringResIds.you_are_successfully_registered_as_a_tenant,
                        null, 0, 0, 0, false, null, 126);
                accountSwitcher.selectAccount(dismissOnSuccess, () -> Unit.INSTANCE,
                        onSuccess, onFailure);
                break;
            case ERROR:
                accountSwitcher.getActionQueue().error(new QuestionnaireLogSupplier(resource, 3));
                ((Function1) accountSwitcher.getOnIdle()).invoke(Status.ERROR);
                // Error feedback includes resource.getMessage(), whereas the success message
                // passes null for that text.
                BaseActivity.showMessage$default(activity, StringResIds.unable_to_verify_tenant,
                        resource.getMessage(), 0, 0, 0, true, null, 92);
                // A failed registration still continues to account selection with the same
                // arguments as a successful one.
                accountSwitcher.selectAccount(dismissOnSuccess, () -> Unit.INSTANCE,
                        onSuccess, onFailure);
                break;
            case LOADING:
                accountSwitcher.getActionQueue().debug(new TenantVerifyLogLambda(1));
                break;
            case CONNECTION_FAILURE:
                accountSwitcher.getActionQueue().error(new SubmitRouteSupplier(1));
                ((Function1) accountSwitcher.getOnIdle()).invoke(Status.CONNECTION_FAILURE);
                MainActivityNavigator.showConnectionError(activity);
                accountSwitcher.selectAccount(dismissOnSuccess, () -> Unit.INSTANCE,
                        onSuccess, onFailure);
                break;
            default:
                // Reached only if Status gains a value not handled above.
                throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
