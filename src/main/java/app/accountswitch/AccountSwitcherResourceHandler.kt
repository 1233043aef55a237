/*
 * Consumes the account-list resource. On success it stores the list on the delegate, chooses the
 * account to report, and switches to the first account when none is cached. Loading marks the
 * delegate busy and clears the stored list. An error is handed to the activity's error handling,
 * and a connection failure navigates through MainActivityNavigator. onResult is called only in the
 * SUCCESS branch, so callers get no result for the other states.
 */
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
    val delegate: AccountSwitcherDelegate,
    val onResult: (AccountInfo?) -> Unit,
    val activity: MainActivity
) : (Resource<List<AccountInfo>>) -> Unit {
    override fun invoke(resource: Resource<List<AccountInfo>>) {


        when (resource.status) {
            Status.SUCCESS -> {
                delegate.onIdle(Status.SUCCESS)
                // A null payload is stored as an empty list, so delegate.accounts is non-null
                // after success. For an empty list, firstOrNull below yields null.
                delegate.accounts = resource.data ?: emptyList()
                delegate.actionQueue.post(AccountListLog(delegate, 1))
                val firstAccount = delegate.accounts.firstOrNull()
                delegate.actionQueue.post(LambdaAction(firstAccount, 5))
                val selectedFacilityId =
                    delegate.userProfileViewModel.repository.getAccountInfoCached()
                delegate.actionQueue.post { "fetchAccountList: currentAccount = $selectedFacilityId" }


                // The cache is read again rather than reusing selectedFacilityId. The switch
                // happens only when nothing is cached and the list has an entry. For example, an
                // empty cache with accounts [A, B] switches to A, while a cached account C leaves
                // the selection as it is.
                if (delegate.userProfileViewModel.repository.getAccountInfoCached() == null && firstAccount != null) {
                    delegate.switchAccount(firstAccount, onSet = { NavigateDetailsLogger(2).invoke() })
                }
                // The cached account takes precedence over the list. With an empty cache the first
                // account is reported, which is the one just switched to. With both the cache and
                // the list empty, onResult receives null.
                val resultAccount: AccountInfo? = selectedFacilityId ?: firstAccount

                onResult(resultAccount)
            }

            Status.ERROR -> {
                // The busy state that LOADING started ends here for any other error.
                activity.handleResourceError(resource) { delegate.onIdle(Status.ERROR) }
            }

            Status.LOADING -> {
                delegate.actionQueue.post(AccountMessageSupplier(4))
                delegate.onBusy()
                // Until SUCCESS stores the new list, anything reading delegate.accounts during
                // loading sees no accounts.
                delegate.accounts = emptyList()
            }

            Status.CONNECTION_FAILURE -> {
                delegate.actionQueue.postError(FetchAccountMessageSupplier(3))
                delegate.onIdle(Status.CONNECTION_FAILURE)

                val v = BaseActivity.actionBarHeight

                MainActivityNavigator.navigate(activity)
            }
        }
    }
}
