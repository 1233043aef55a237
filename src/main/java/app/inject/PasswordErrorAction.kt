package app.inject

import com.jalletia.common.model.Resource
import com.jalletia.one.view.fragment.BaseFragment
import res.StringResIds

/**
 * The error action of a failed password change (kind 0, a ChangePasswordFragment): hides the
 * loading indicator and shows the resource's message in an error snackbar.
 */
class PasswordErrorAction(
    private val fragment: BaseFragment,
    private val resource: Resource<*>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        val activity = (fragment as ChangePasswordFragment).getMainActivity()
        activity?.hideLoading()
        activity?.showSnackbar(StringResIds.error_unknown, resource.message, isError = true)
    }
}
