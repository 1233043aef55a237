/*
 * Receives a chosen account, logs it at debug level on the switcher's action queue, then runs the
 * single onSelected action and returns Unit so it fits a Kotlin one-argument function slot.
 */
package app.accountswitch;

import com.jalletia.one.profile.model.AccountInfo;
import com.jalletia.one.view.fragment.delegate.AccountSwitcherDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AccountSelectedHandler implements Function1<Object, Unit> {
    public final AccountSwitcherDelegate accountSwitcher;

    public final Function0 onSelected;

    public AccountSelectedHandler(AccountSwitcherDelegate accountSwitcher, Function0 onSelected) {
        super();
        this.accountSwitcher = accountSwitcher;
        this.onSelected = onSelected;
    }

    @Override
    public final Unit invoke(Object it) {
        // The argument must be an AccountInfo; any other type throws ClassCastException before
        // anything is logged or run.
        AccountInfo info = (AccountInfo) it;
        accountSwitcher.getActionQueue().debug(() -> "selectAccount: account = " + info);
        onSelected.invoke();
        return Unit.INSTANCE;
    }
}
