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
            AccountChangeType.START_SWITCH_ACCOUNT -> {
                // The building name is rebound both when the switch starts and after the default
                // address is set. The tag tells which one it is.
                fragment.bindBuildingName("afterGetCurrentAccount")
            }

            AccountChangeType.SET_REGISTERED_PROFILE -> {
                // A registered profile clears the stored service list and closes any open
                // settings.
                UserPrefs.setServiceList(fragment.sharedPreferences, emptyList())
                fragment.settings?.dismiss()
            }

            AccountChangeType.SELECT_DEFAULT_ADDRESS -> {
                fragment.bindBuildingName("afterSetCurrentAccount")
            }
        }
    }
}
