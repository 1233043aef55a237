/*
 * Reacts to each status update of a configuration initialization request made while switching to a
 * given account. On success it reads the stored initialization response, stores the new account in
 * the profile repository and marks it current on the switcher, signals idle with SUCCESS, then
 * asks the switcher to select the account. Error and connection-failure updates also signal idle
 * with their status, show a message or the connection-error screen, and report the office centre
 * id through the switcher's account-change error callback. Loading updates are only logged.
 */
package app.accountswitch;

import com.jalletia.common.model.Resource;
import com.jalletia.common.model.Status;
import com.jalletia.one.config.model.InitializationResponse;
import com.jalletia.one.config.viewmodel.ConfigViewModel;
import com.jalletia.one.profile.model.AccountInfo;
import com.jalletia.one.view.activity.ActionResultMessage;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.DetailsLogSupplier;
import com.jalletia.one.view.activity.LoginTypeLogSupplier;
import com.jalletia.one.view.activity.MainActivity;
import com.jalletia.one.view.activity.UpdateMessageSupplier;
import com.jalletia.one.view.fragment.delegate.AccountSwitcherDelegate;
import com.jalletia.one.view.fragment.fm.calnolor.CalnoLorActionRunner;

import app.cyneza.ui2.MainActivityNavigator;
import res.StringResIds;
import app.lambdas.ConstantLog;
import app.ui.MarketplaceMessageFunction;
import profile.repository.ProfileRepository;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import io.github.oshai.kotlinlogging.KLogger;

public final class ConfigInitResultHandler implements Function1 {
    public final AccountSwitcherDelegate accountSwitcher;

    /**
     * Account the switch targets; it is written to the profile repository and to the switcher only
     * when initialization succeeds.
     */
    public final AccountInfo accountInfo;

    public final MainActivity activity;

    /**
     * Passed boxed as a Long to the account-change error callback, so the receiver learns which
     * office centre switch failed.
     */
    public final long officeCentreId;

    public final Resource resource;

    public ConfigInitResultHandler(AccountSwitcherDelegate accountSwitcher,
                                   AccountInfo accountInfo, MainActivity activity,
                                   long officeCentreId, Resource resource) {
        super();
        this.accountSwitcher = accountSwitcher;
        this.accountInfo = accountInfo;
        this.activity = activity;
        this.officeCentreId = officeCentreId;
        this.resource = resource;
    }

    @Override
    public final Object invoke(Object it) {
        // This parameter shadows the resource field captured at construction. The ERROR log below
        // and the shown message both use this one.
        Resource resource = (Resource) it;
        switch (resource.getStatus()) {
            case SUCCESS:
                ConfigViewModel configViewModel = accountSwitcher.getConfigViewModel();
                KLogger actionQueue = accountSwitcher.getActionQueue();
                // Read from the config repository rather than from the incoming resource; the same
                // object feeds both response log suppliers below.
                InitializationResponse response = configViewModel.getRepository().getInitializationResponse();
                actionQueue.debug(new LoginTypeLogSupplier(response, 4));
                ProfileRepository profileRepository = accountSwitcher.getUserProfileViewModel().getRepository();
                AccountInfo accountInfo = this.accountInfo;
                // The repository is updated first and the switcher second, and both before onIdle
                // runs, so by the time onIdle receives SUCCESS both already hold the new account.
                profileRepository.setAccountInfo(accountInfo);
                accountSwitcher.setCurrentAccount(accountInfo);
                actionQueue.debug(new DetailsLogSupplier(accountSwitcher, 5));
                actionQueue.debug(new MarketplaceMessageFunction(response, 3));
                actionQueue.debug(new DetailsLogSupplier(accountSwitcher, 5));
                // onIdle is typed loosely and cast to a one-argument function; every branch except
                // LOADING passes it the outcome status.
                Function1 function1 = (Function1) accountSwitcher.getOnIdle();
                Status status = Status.SUCCESS;
                function1.invoke(status);
                // Passes true as the first argument and two no-op callbacks, so the
                // CalnoLorActionRunner action is the only follow-up this handler supplies.
                accountSwitcher.selectAccount(true,
                        (Function0) new CalnoLorActionRunner(accountSwitcher, 1), () -> Unit.INSTANCE, () -> Unit.INSTANCE);
                break;
            case ERROR:
                accountSwitcher.getActionQueue().error(new ActionResultMessage(resource, 2));
                ((Function1) accountSwitcher.getOnIdle()).invoke(Status.ERROR);
                // The error text from the update is shown along with the fixed heading, so a null
                // message leaves only the heading.
                BaseActivity.showMessage$default(activity, StringResIds.unable_to_get_initialization_data,
                        resource.getMessage(), 0, 0, 0, true, null, 92);
                ((Function1) accountSwitcher.getOnAccountChangeError()).invoke(Long.valueOf(officeCentreId));
                break;
            case LOADING:
                accountSwitcher.getActionQueue().debug(new UpdateMessageSupplier(3));
                break;
            case CONNECTION_FAILURE:
                accountSwitcher.getActionQueue().error(new ConstantLog(2));
                ((Function1) accountSwitcher.getOnIdle()).invoke(Status.CONNECTION_FAILURE);
                MainActivityNavigator.showConnectionError(activity);
                ((Function1) accountSwitcher.getOnAccountChangeError()).invoke(Long.valueOf(officeCentreId));
                break;
            default:
                // Reached only if Status gains a constant not handled above.
                throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
