package app.cyneza.ui2

import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status

/**
 * Outcome of removing a guest (kind 2: GuestDetailsFragment): once removed the details screen
 * closes; a failure is shown on the main activity.
 */
internal class GuestResultHandler(private val fragment: GuestDetailsFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val resource = value as Resource<*>? ?: return
        val activity = fragment.getMainActivity() ?: return
        when (resource.status) {
            Status.LOADING -> activity.showLoading()
            Status.SUCCESS -> {
                activity.hideLoading()
                activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                activity.hideLoading()
                fragment.showErrorSnackbar(resource.message)
            }
        }
    }
}
