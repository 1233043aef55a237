package app.accountsetup

import app.session.UserPrefs
import com.jalletia.one.view.fragment.delegate.AccountSwitcherDelegate.AccountChangeType

/**
 * Observer for account change events.
 */
internal class AccountChangeHandler(
    private val fragment: ObtaVoFragment,
) : Function1<AccountChangeType, Unit> {
    override fun invoke(p1: AccountChangeType) {
        when (p1) {
            AccountChangeType.GET -> {
                // The building name is rebound both when the current account is read and after it
                // is set. The tag tells which one it is.
                fragment.bindBuildingName("afterGetCurrentAccount")
            }

            AccountChangeType.PRE_SET -> {
                // Before a new account is set, the stored service list is cleared and any open
                // settings closed.
                with(UserPrefs) { fragment.sharedPreferences.setServiceList(emptyList()) }
                fragment.settings?.dismiss()
            }

            AccountChangeType.POST_SET -> {
                fragment.bindBuildingName("afterSetCurrentAccount")
            }
        }
    }
}
