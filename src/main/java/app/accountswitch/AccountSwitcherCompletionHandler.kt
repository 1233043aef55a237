/*
 * Works as a status callback: it posts a log entry built from the status to the delegate's action
 * queue, runs onStart, then starts a new account-list fetch.
 */
package app.accountswitch

import com.jalletia.common.model.Status
import com.jalletia.one.facility.viewmodel.ValueLogSupplier
import com.jalletia.one.view.fragment.delegate.AccountSwitcherDelegate

/**
 * Logs the status, runs onStart and fetches the account list again.
 */
class AccountSwitcherCompletionHandler(
    val delegate: AccountSwitcherDelegate,
    val onStart: () -> Unit,
    val onComplete: () -> Unit,
    val onFailure: () -> Unit
) : (Status) -> Unit {
    override fun invoke(s: Status) {
        delegate.actionQueue.post(ValueLogSupplier(s, 5))
        onStart()
        // onStart has already returned when this fetch is requested. onComplete and onFailure are
        // never called here; they are handed to AccountSelectedWithDoneHandler, which receives the
        // fetch result.
        delegate.fetchAccountList(AccountSelectedWithDoneHandler(delegate, onComplete, onFailure))
    }
}
