/*
 * Reacts to a resource carrying DeviceInfo for the login form. On success it logs in with the
 * trimmed username and password fields, which needs a non-null binding. Loading is ignored, and
 * any other status hides the loader and shows a generic error snackbar.
 */
package app.login

import res.StringResIds
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.auth.model.DeviceInfo

internal class FormSubmitHandler(
    @JvmField val owner: LoginFragment,
) : (Resource<*>) -> Unit {

    override fun invoke(resource: Resource<*>) = when (resource.status) {
        Status.SUCCESS -> {
            val username = owner.binding!!.textInputEditUsername.text.toString().trim()
            val password = owner.binding!!.textInputEditPassword.text.toString().trim()
            owner.loginWithCredentials(username, password, resource.data!! as DeviceInfo)
            Unit
        }
        Status.LOADING -> Unit
        else -> {
            owner.mainActivity?.hideLoading()
            owner.mainActivity?.showSnackbar(StringResIds.error_unknown, isError = true)
            Unit
        }
    }
}
