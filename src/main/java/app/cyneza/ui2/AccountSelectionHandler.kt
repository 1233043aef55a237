/*
 * Handles a chosen account by posting two log messages and looking the account up by id in the
 * switcher's list. If nothing matches and the list has accounts, it switches to the first one and
 * passes an AccountUpdateTask as the callback. Otherwise it observes account selection for the
 * session's current office centre id. The forceRefresh flag is passed unchanged into whichever
 * path runs.
 */
package app.cyneza.ui2

import app.account.ProfileLogSupplier
import com.jalletia.one.profile.model.AccountInfo
import com.jalletia.one.view.activity.UserProfileMessageSupplier

class AccountSelectionHandler(private val viewModel: MobileAccessFragment, private val forceRefresh: Boolean) :
    (AccountInfo?) -> Unit {

    override fun invoke(selectedAccount: AccountInfo?) {
        val eventBus = viewModel.eventChannel
        eventBus.post(ProfileLogSupplier(selectedAccount, 2))

        val switcher = viewModel.accountSwitcher
        val allAccounts = switcher.accounts
        // A null selection compares against a null id, so it can only match an account whose id is
        // itself null.
        val matchingAccount = allAccounts.firstOrNull { it.id == selectedAccount?.id }

        eventBus.post(UserProfileMessageSupplier(matchingAccount, 2))

        val shouldRefresh = forceRefresh

        // The matched case and the empty-list case both end in the same observeAccountSelection
        // call. Only the unmatched, non-empty case switches accounts.
        if (matchingAccount == null) {
            if (allAccounts.isNotEmpty()) {
                val firstAccount = allAccounts.first()
                val callback = AccountUpdateTask(viewModel, shouldRefresh, firstAccount)
                switcher.switchAccount(firstAccount, callback)
            } else {
                val session = viewModel.getConfigViewModel().repository.getInitializationResponse()
                val officeCentreId = session.currentOfficeCentreId
                viewModel.observeAccountSelection(shouldRefresh, officeCentreId)
            }
        } else {
            val session = viewModel.getConfigViewModel().repository.getInitializationResponse()
            val officeCentreId = session.currentOfficeCentreId
            viewModel.observeAccountSelection(shouldRefresh, officeCentreId)
        }
    }
}
