package app.accountswitch;

import com.jalletia.one.profile.model.AccountInfo;
import com.jalletia.one.view.fragment.delegate.AccountSwitcherDelegate;

import app.booking.TaggedCompositeLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Runs after an account is chosen. onSelected always runs before onDone.
 */
public final class AccountSelectedWithDoneHandler implements Function1 {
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
    public final Object invoke(Object it) {
        AccountInfo info = (AccountInfo) it;
        accountSwitcher.actionQueue.debug(new TaggedCompositeLambda(info, 4));
        // If onSelected throws, onDone is skipped.
        onSelected.invoke();
        onDone.invoke();
        return Unit.INSTANCE;
    }
}
