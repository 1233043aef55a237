package app.inject

import com.jalletia.common.model.Resource
import res.StringResIds

/**
 * Hides the loading indicator, then shows an unknown-error snackbar with the resource's message.
 */
class ProfileErrorAction(
    private val fragment: ProfileFragment,
    private val resource: Resource<*>
) : () -> Unit {
    override fun invoke() {
        fragment.getMainActivity()?.hideLoading()
        fragment.getMainActivity()?.showSnackbar(StringResIds.error_unknown, resource.message, isError = true)
    }
}
