package app.accountswitch

import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.facility.viewmodel.AccountMessageSupplier
import com.jalletia.one.profile.model.AccountInfo
import com.jalletia.one.view.activity.BaseActivity
import com.jalletia.one.view.activity.FetchAccountMessageSupplier
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.activity.AccountListLog
import com.jalletia.one.view.fragment.delegate.AccountSwitcherDelegate
import com.jalletia.one.view.fragment.fm.calnolor.NavigateDetailsLogger
import qrcode.LambdaAction
import app.cyneza.ui2.MainActivityNavigator

/**
 * Handles the account list resource.
 */
class AccountSwitcherResourceHandler(
    val d: AccountSwitcherDelegate,
    val onResult: (AccountInfo?) -> Unit,
    val activity: MainActivity
) : (Resource<List<AccountInfo>>) -> Unit {
    /**
     * SUCCESS publishes the list and reports an account, and ERROR defers to the activity. This
     * handler never calls onResult for LOADING, ERROR or CONNECTION_FAILURE.
     */
    override fun invoke(resource: Resource<List<AccountInfo>>) {
        val a = d
        val f = a.onIdle
        val i = a.actionQueue


        when (resource.status) {
            Status.SUCCESS -> {
                val u = a.userProfileViewModel
                f(Status.SUCCESS)
                // A null list is stored as empty, so firstAccount can be null.
                a.accounts = resource.data ?: emptyList()
                i.post(AccountListLog(a, 1))
                val firstAccount = a.accounts.firstOrNull()
                i.post(LambdaAction(firstAccount, 5))
                // Read before the auto-switch below, so the reported account is the earlier
                // selection, or the first account when there was none.
                val selectedFacilityId =
                    u.repository.getAccountInfoCached()
                i.post { "fetchAccountList: currentAccount = $selectedFacilityId" }


                // Switches to the first account only when nothing is selected. With an empty list
                // nothing is switched and onResult gets null.
                if (u.repository.getAccountInfoCached() == null && firstAccount != null) {
                    a.switchAccount(firstAccount, onSet = { NavigateDetailsLogger(2).invoke() })
                }
                val resultAccount: AccountInfo? = selectedFacilityId ?: firstAccount

                onResult(resultAccount)
            }

            Status.ERROR -> {
                // The busy state that LOADING started ends here for any other error.
                activity.handleResourceError(resource) { f(Status.ERROR) }
            }

            Status.LOADING -> {
                i.post(AccountMessageSupplier(4))
                a.onBusy()
                // Cleared while loading and filled again only on SUCCESS.
                a.accounts = emptyList()
            }

            Status.CONNECTION_FAILURE -> {
                i.postError(FetchAccountMessageSupplier(3))
                f(Status.CONNECTION_FAILURE)

                val v = BaseActivity.actionBarHeight
                val c = activity

                MainActivityNavigator.navigate(c)
            }
        }
    }
}
