/*
 * Zero-argument Kotlin callback that forwards a stored enabled flag and the id of a stored
 * AccountInfo to the fragment's onAccountSelected when invoked.
 */
package app.cyneza.ui2;

import com.jalletia.one.profile.model.AccountInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AccountUpdateTask implements Function0<Unit> {

    public final boolean enabled;
    public final MobileAccessFragment fragment;
    public final AccountInfo accountInfo;

    public AccountUpdateTask(MobileAccessFragment mobileAccessFragment, boolean enabled, AccountInfo accountInfo) {
        this.enabled = enabled;
        this.fragment = mobileAccessFragment;
        this.accountInfo = accountInfo;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        boolean enabled = this.enabled;
        MobileAccessFragment mobileAccessFragment = this.fragment;
        // The id is read at invoke time, not at construction, and passed on as a boxed Long
        // without unboxing; accountInfo must be non-null by then.
        Long accountId = this.accountInfo.getId();

        mobileAccessFragment.onAccountSelected(enabled, accountId);
        return Unit.INSTANCE;
    }
}
