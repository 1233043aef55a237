package login

import android.content.Intent
import app.inject.IntegerIgnoringAction
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.view.activity.MainActivity
import res.StringResIds

/**
 * The profile loaded after the sign-up login. Success opens MainActivity in place of the login
 * activity; accountListenerWasCreated tells whether the fragment already held an account list.
 */
class AccountStateHandler(
    private val fragment: LoginFragment,
    private val accountListenerWasCreated: Boolean
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        val activity = fragment.getMainActivity() ?: return
        when (resource.status) {
            Status.LOADING -> activity.showLoading()
            Status.SUCCESS -> {
                activity.hideLoading()
                activity.startActivity(Intent(activity.applicationContext, MainActivity::class.java))
                activity.finish()
            }
            Status.ERROR -> {
                activity.hideLoading()
                activity.showSnackbar(StringResIds.error_unknown, resource.message, isError = true)
            }
            Status.CONNECTION_FAILURE -> {
                activity.hideLoading()
                activity.showNoConnectionSnackbar(IntegerIgnoringAction())
            }
        }
    }
}
