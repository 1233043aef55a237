/*
 * Provides a no-argument callback that reports a failed Resource on one of two fragment types,
 * picked by kind, by ending the loading indicator and showing an error snackbar through the main
 * activity.
 */
package app.cyneza.ui2

import elrerel.NewRecurringExtensionFragment
import res.StringResIds
import com.jalletia.common.model.Resource
import com.jalletia.one.view.fragment.BaseFragment

// kind 0: mobile access data load error; any other kind: recurring extension error.
class ErrorDialogAction(
    private val fragment: BaseFragment,
    private val resource: Resource<*>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Precondition: kind 0 must come with a MobileAccessFragment, or this cast throws
                // at runtime.
                val state = fragment as MobileAccessFragment
                // The loading flag is cleared even when no activity is attached and no snackbar
                // can be shown.
                state.setLoadingFlag(false)
                state.getMainActivity()?.let { activity ->
                    val message = resource.message ?: state.getString(
                        StringResIds.error_init_data,
                        resource.errorCode
                    )
                    activity.showSnackbar(0, message, isError = true)
                }
            }
            else -> {
                val state = fragment as NewRecurringExtensionFragment
                state.getMainActivity()?.let { activity ->
                    activity.hideLoading()
                }
                // Passes error_unknown together with the raw resource message, which may be null;
                // no fallback text is built here.
                state.getMainActivity()?.let { activity ->
                    activity.showSnackbar(StringResIds.error_unknown, resource.message, isError = true)
                }
            }
        }
    }
}
