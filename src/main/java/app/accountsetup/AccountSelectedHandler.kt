package app.accountsetup

import app.veltemex.VelteMexLogSupplier
import com.jalletia.one.profile.model.AccountInfo
import com.jalletia.one.view.activity.MixedLogMessages

/**
 * Looks up the given account in the account switcher. If it is not there, switches to the
 * first known account; otherwise, or if there are no accounts, loads the profile for the
 * current office centre.
 */
internal class AccountSelectedHandler(
    private val fragment: ObtaVoFragment,
) : Function1<AccountInfo?, Unit> {
    override fun invoke(p1: AccountInfo?) {
        fragment.eventQueue.debug(VelteMexLogSupplier(p1, 2))

        // The account is matched by id only. A null p1 compares each id with null.
        val initialAccount = fragment.accountSwitcher.accounts.firstOrNull { it.id == p1?.id }
        fragment.eventQueue.debug(MixedLogMessages(initialAccount, 6))
        if (initialAccount == null) {
            // If the account is unknown and there are accounts, switch to the first one. This
            // branch does not call onProfileLoaded itself.
            if (fragment.accountSwitcher.accounts
                    .isNotEmpty()
            ) {
                val firstAccount = fragment.accountSwitcher.accounts.first()
                fragment.accountSwitcher.switchAccount(
                    firstAccount,
                    CallbackLambda(1, fragment, firstAccount),
                )
            } else {
                // With no accounts at all, the session's current office centre is used, as for a
                // match.
                fragment.observeProfile(fragment.authModel.repository.getOfficeCentreId())
            }
        } else {
            // For a known account there is no switch. The profile loads at once.
            fragment.observeProfile(fragment.authModel.repository.getOfficeCentreId())
        }
    }
}
