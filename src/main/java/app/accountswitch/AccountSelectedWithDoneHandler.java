/*
 * Receives a chosen account, logs it at debug level on the switcher's action queue, then runs two
 * actions in a fixed order, onSelected and then onDone, and returns Unit.
 */
package app.accountswitch;

import com.jalletia.one.profile.model.AccountInfo;
import com.jalletia.one.view.fragment.delegate.AccountSwitcherDelegate;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AccountSelectedWithDoneHandler implements Function1<Object, Unit> {
    public final AccountSwitcherDelegate accountSwitcher;

    public final Function0 onSelected;

    public final Function0 onDone;

    public AccountSelectedWithDoneHandler(AccountSwitcherDelegate accountSwitcher,
                                          Function0 onSelected, Function0 onDone) {
        super();
        this.accountSwitcher = accountSwitcher;
        this.onSelected = onSelected;
        this.onDone = onDone;
    }

    @Override
    public final Unit invoke(Object it) {
        // Any argument that is not an AccountInfo fails here with ClassCastException, so neither
        // action runs.
        AccountInfo info = (AccountInfo) it;
        accountSwitcher.getActionQueue().debug(() -> "selectAccount: account = " + info);
        onSelected.invoke();
        // onDone runs only after onSelected returns normally; an exception from onSelected skips
        // it.
        onDone.invoke();
        return Unit.INSTANCE;
    }
}
