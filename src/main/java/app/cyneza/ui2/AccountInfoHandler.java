/*
 * Kotlin one-argument callback that takes an AccountInfo, does nothing with it, and returns Unit.
 */
package app.cyneza.ui2;

import com.jalletia.one.profile.model.AccountInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AccountInfoHandler implements Function1<AccountInfo, Unit> {

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(AccountInfo it) {
        return Unit.INSTANCE;
    }
}
