/*
 * Consumes the resource of a remote account switch. On success it calls onSuccess and then loads
 * the switched-to account's configuration on the config view model's IO dispatcher into a fresh
 * LiveData. Values from that LiveData go to a ConfigInitResultHandler, together with the account,
 * switchId and the original switch resource. ERROR and CONNECTION_FAILURE mark the delegate idle
 * and pass switchId to onAccountChangeError, while LOADING only logs.
 */
package app.accountswitch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.profile.model.AccountInfo
import com.jalletia.one.view.activity.BaseActivity
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.fragment.delegate.AccountSwitcherDelegate
import res.StringResIds
import app.concierge.PaymentAndScanLog
import app.cyneza.ui2.MainActivityNavigator
import app.calnolor.paging.StatusMessageLambda
import app.calnolor.paging.UnitOrMessageLambda
import activities.LogMessageFunction0
import kotlinx.coroutines.launch

/**
 * Handles the account switch resource.
 */
class AccountSwitcherSwitchHandler(
    val delegate: AccountSwitcherDelegate,
    val onSuccess: () -> Unit,
    val account: AccountInfo,
    val activity: MainActivity,
    val switchId: Long
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                // onSuccess runs before the configuration load is even launched, so it does not
                // wait for ConfigInitResultHandler.
                onSuccess()
                delegate.actionQueue.post(LogMessageFunction0(2))


                val configViewModel = delegate.configViewModel
                val id = account.id
                val ns = delegate.authViewModel.repository.getUserId()
                // The key joins the account id and the signed-in user id with a hyphen; for
                // example, an account id of 42 and a user id of 7 give 42-7.
                val uniqueId = "${id}-${ns}"
                // A new LiveData is created for each successful switch, so this observer sees only
                // the configuration load started here.
                val configResult = MutableLiveData<Resource<*>>()
                // Loads the configuration of the switched-to account in the background into configResult
                configViewModel.viewModelScope.launch(configViewModel.dispatchers.io()) {
                    configViewModel.loadConfig(configResult, id, uniqueId)
                }
                // The activity is the lifecycle owner, so values arrive only while it is active.
                // Because LiveData hands its latest value to a newly active observer, a result set
                // before this line still reaches the handler.
                configResult.observe(activity, Observer {
                    ConfigInitResultHandler(delegate, account, activity, switchId, resource).invoke(it)
                })


            }

            Status.ERROR -> {
                delegate.actionQueue.postError(PaymentAndScanLog(resource, 8))
                delegate.onIdle(Status.ERROR)
                // The resource message is shown in the snackbar next to the fixed switch-failure
                // text.
                activity.showSnackbar(StringResIds.unable_to_remotely_switch_account, resource.message, isError = true)
                delegate.onAccountChangeError(switchId)
            }

            Status.LOADING -> delegate.actionQueue.post(
                UnitOrMessageLambda(2)
            )

            Status.CONNECTION_FAILURE -> {
                delegate.actionQueue.postError(StatusMessageLambda(2))
                delegate.onIdle(Status.CONNECTION_FAILURE)
                val v = BaseActivity.actionBarHeight
                MainActivityNavigator.navigate(activity)

                // Both failure branches end by passing switchId to onAccountChangeError, and
                // neither calls onSuccess.
                delegate.onAccountChangeError(switchId)
            }
        }
    }
}
