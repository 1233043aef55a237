/*
 * Routes a single callback by kind to one of three fragments. For kind 0 it looks up the received
 * AccountInfo among the switcher's accounts by id. With no match it switches to the first account,
 * or observes account changes when the list is empty. With a match it observes changes for the
 * office centre id taken from the initialization response. Kind 1 stores a BlackListState on a
 * PostDetailFragment. Other kinds log each ObtaVoFragment Resource status, and on success they
 * also hand ViewLogMessage to runWhenReady.
 */
package activities

import app.accountsetup.ObtaVoFragment
import app.accountsetup.SwitchBackErrorLog
import app.community.ui2.PostDetailFragment
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.community.model.domain.BlackListState
import com.jalletia.one.profile.model.AccountInfo
import com.jalletia.one.view.activity.StatusBarLogSupplier
import com.jalletia.one.view.activity.ViewLogMessage
import com.jalletia.one.view.fragment.BaseFragment
import com.jalletia.one.view.fragment.LogMessageFunction
import com.jalletia.one.view.fragment.StatusLogFunction

/**
 * kind 0 resolves the selected account on ActivitiesFragment, 1 stores a blacklist state, any
 * other value follows an ObtaVoFragment load.
 */
class AccountSelectionHandler(private val target: BaseFragment, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as ActivitiesFragment
                val info = p1 as AccountInfo?
                fragment.logger.debug(PayloadLogLambda(info, 0))
                // With info null, the comparison is against null, so a match needs an account
                // whose id is also null.
                val account = fragment.accountSwitcher.accounts.find {
                    it.id == info?.id
                }
                fragment.logger.debug(StatusLogFunction(account, 1))
                // With no match, the first account is used if one exists; with an empty list,
                // observation starts directly, as in the matched case.
                if (account == null) {
                    if (fragment.accountSwitcher.accounts.isNotEmpty()) {
                        val firstAccount = fragment.accountSwitcher.accounts.first()
                        // SwitchAccountLambda is built inside the callback, so it exists only once
                        // switchAccount invokes that callback.
                        fragment.accountSwitcher.switchAccount(
                            firstAccount,
                            { SwitchAccountLambda(fragment, firstAccount, 0).invoke() }
                        )
                    } else fragment.observeAccountChanges(
                        fragment.configViewModel.repository.getInitializationResponse().currentOfficeCentreId
                    )
                } else {
                    // A match needs no switch, and the observed id comes from the initialization
                    // response rather than from the matched account.
                    fragment.observeAccountChanges(
                        fragment.configViewModel.repository.getInitializationResponse().currentOfficeCentreId
                    )
                }
            }

            1 -> {
                val fragment = target as PostDetailFragment
                val blacklistState = p1 as BlackListState
                fragment.blacklistState = blacklistState
            }

            else -> {
                val fragment = target as ObtaVoFragment
                val resource = p1 as Resource<*>
                // Every status other than LOADING and SUCCESS, including ERROR and
                // CONNECTION_FAILURE, is logged as an error through SwitchBackErrorLog.
                when (resource.status) {
                    Status.LOADING -> fragment.logger.debug(StatusBarLogSupplier(3))
                    Status.SUCCESS -> {
                        fragment.logger.debug(LogMessageFunction(4))
                        // On success the debug log comes first; only then is ViewLogMessage handed
                        // to runWhenReady.
                        fragment.runWhenReady(ViewLogMessage(fragment, 4))
                    }

                    else -> fragment.logger.error(SwitchBackErrorLog())
                }
            }
        }
    }
}
