/*
 * Accepts an AccountInfo and ignores it, returning Unit, so it can stand wherever a no-op account
 * callback is expected.
 */
package app.ui;

import com.jalletia.one.profile.model.AccountInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AccountInfoCallback implements Function1<AccountInfo, Unit> {

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(AccountInfo accountInfo) {
        return Unit.INSTANCE;
    }
}
