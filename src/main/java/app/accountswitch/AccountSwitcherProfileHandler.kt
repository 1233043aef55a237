/*
 * Reacts to each state of a user-profile resource by logging it, switching the delegate between
 * busy and idle, and reporting failures on the main activity. LOADING only marks the delegate
 * busy. SUCCESS, ERROR and CONNECTION_FAILURE each mark it idle with their own status and then
 * pass that status to onSuccess, so the caller is notified whether or not the profile arrived.
 */
package app.accountswitch

import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.view.activity.BaseActivity
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.fragment.delegate.AccountSwitcherDelegate
import app.belbeto.db.ProfileMessageLambda
import res.StringResIds

/**
 * Handles the user profile resource.
 */
class AccountSwitcherProfileHandler(
    val delegate: AccountSwitcherDelegate,
    val onSuccess: (Status) -> Unit,
    val activity: MainActivity
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                delegate.actionQueue.post { "[FragmentAccountSwitcher] observeAccountStatus: SUCCESS" }
                delegate.onIdle(Status.SUCCESS)
                onSuccess(resource.status)
            }

            // The resource's message goes both into the logged error line and into the error
            // snackbar shown with the fixed profile text.
            Status.ERROR -> {
                delegate.actionQueue.postError { "[FragmentAccountSwitcher] observeAccountStatus: ERROR ${resource.message}" }
                delegate.onIdle(Status.ERROR)
                activity.showSnackbar(StringResIds.unable_to_get_updated_user_profile, resource.message, isError = true)
                onSuccess(resource.status)
            }

            // onSuccess is not called in this branch, so the caller hears nothing until a later
            // end state arrives.
            Status.LOADING -> {
                delegate.actionQueue.post { "[FragmentAccountSwitcher] observeAccountStatus: LOADING" }
                delegate.onBusy()
            }

            Status.CONNECTION_FAILURE -> {
                delegate.actionQueue.postError(ProfileMessageLambda(1))
                delegate.onIdle(Status.CONNECTION_FAILURE)


                val v = BaseActivity.actionBarHeight


                // The no-connection snackbar is given an empty action block, and onSuccess still
                // follows with the CONNECTION_FAILURE status.
                activity.showNoConnectionSnackbar { }

                onSuccess(resource.status)

            }
        }
    }
}
