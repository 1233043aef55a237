package app.accountswitch

import com.jalletia.common.model.Status
import com.jalletia.one.view.fragment.delegate.AccountSwitcherDelegate
import com.jalletia.one.view.fragment.StatusLogFunction

/**
 * Logs the status and runs onStart.
 */
class AccountSwitcherStatusCallback(
    val delegate: AccountSwitcherDelegate,
    val onStart: () -> Unit
) : (Status) -> Unit {
    /**
     * Every status, failures included, leads to onStart after logging.
     */
    override fun invoke(s: Status) {
        delegate.actionQueue.post(StatusLogFunction(s, 3))
        onStart()
    }
}
