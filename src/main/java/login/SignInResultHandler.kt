/*
 * Reacts to each state of a sign-in request. Loading shows a loader, errors hide it and show a
 * snackbar, and success stores the keep-signed-in choice and restarts into MainActivity as a fresh
 * task.
 */
package login

import android.content.Intent
import res.StringResIds
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.view.activity.BaseActivity
import app.inject.IntegerIgnoringAction
import com.jalletia.one.view.activity.MainActivity

class SignInResultHandler(
    val owner: LoginFragment,
    val keepSignedIn: Boolean
) : (Resource<*>) -> Unit {
    override operator fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                // Every branch works through the main activity; when getMainActivity returns null,
                // that state changes nothing.
                owner.getMainActivity()?.let { activity ->
                    BaseActivity.hideLoading(activity, 3)
                    val viewModel = owner.inMemoryCacheViewModelLazy.value
                    // The keep-signed-in flag goes into the in-memory cache under "global#nr"
                    // before this screen is left.
                    viewModel.put("global#nr", keepSignedIn)
                    val intent = Intent(activity.applicationContext, MainActivity::class.java)
                    // NEW_TASK together with CLEAR_TASK clears the existing back stack, so
                    // pressing back in MainActivity does not return here; finish then closes the
                    // current activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    activity.startActivity(intent)
                    activity.finish()
                }
            }
            Status.ERROR -> {
                owner.getMainActivity()?.let { BaseActivity.hideLoading(it, 3) }
                // The server's message is passed along with the generic unknown-error string.
                owner.getMainActivity()?.let { BaseActivity.showSnackbar(it, StringResIds.error_unknown, resource.message, 0, 0, 0, true, null, 92) }
            }
            Status.LOADING -> {
                owner.getMainActivity()?.let { BaseActivity.showLoading(it, 3) }
            }
            Status.CONNECTION_FAILURE -> {
                owner.getMainActivity()?.let { BaseActivity.hideLoading(it, 3) }
                owner.getMainActivity()?.showNoConnectionSnackbar(IntegerIgnoringAction())
            }
        }
    }
}
