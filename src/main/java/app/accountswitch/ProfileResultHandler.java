/*
 * Turns status updates of a user profile request into UI signals. Success signals idle, then
 * derives initials from the profile's full name and passes them, or null, to onNameResult; error
 * signals idle only; connection failure signals idle and shows the connection-error screen.
 * Loading is the one status that logs and calls onBusy, pairing with the onIdle call every other
 * branch makes.
 */
package app.accountswitch;

import com.jalletia.common.model.Resource;
import com.jalletia.common.model.Status;
import com.jalletia.one.profile.model.UserProfile;
import com.jalletia.one.view.activity.MainActivity;
import com.jalletia.one.view.activity.UpdateStatusMessage;
import com.jalletia.one.view.fragment.delegate.AccountSwitcherDelegate;

import app.cyneza.ui2.MainActivityNavigator;
import app.util.TextFormat;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProfileResultHandler implements Function1 {
    public final AccountSwitcherDelegate accountSwitcher;

    /**
     * Receives the initials string, or null when the profile or its full name is missing.
     */
    public final Function1 onNameResult;

    public final MainActivity activity;

    public ProfileResultHandler(AccountSwitcherDelegate accountSwitcher, Function1 onNameResult,
                                MainActivity activity) {
        super();
        this.accountSwitcher = accountSwitcher;
        this.onNameResult = onNameResult;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object it) {
        Resource resource = (Resource) it;
        switch (resource.getStatus()) {
            case SUCCESS:
                Function1 function1 = (Function1) accountSwitcher.getOnIdle();
                Status status = Status.SUCCESS;
                function1.invoke(status);
                Object data = resource.getData();
                String fullName;
                // Example: SUCCESS with no data gives fullName null, then initials null, and
                // onNameResult still runs with null.
                if (data != null) {
                    fullName = ((UserProfile) data).getFullName();
                } else {
                    fullName = null;
                }
                String initials;
                if (fullName != null) {
                    initials = TextFormat.INSTANCE.initialsOf(fullName);
                } else {
                    initials = null;
                }
                onNameResult.invoke(initials);
                break;
            case ERROR:
                ((Function1) accountSwitcher.getOnIdle()).invoke(Status.ERROR);
                break;
            case LOADING:
                accountSwitcher.getActionQueue().debug(new UpdateStatusMessage(4));
                ((Function0) accountSwitcher.getOnBusy()).invoke();
                break;
            case CONNECTION_FAILURE:
                ((Function1) accountSwitcher.getOnIdle()).invoke(Status.CONNECTION_FAILURE);
                MainActivityNavigator.showConnectionError(activity);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
