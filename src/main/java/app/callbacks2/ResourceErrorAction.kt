/*
 * Reports a failed Resource on its owner screen, choosing the screen by kind. Kind 0 shows an
 * error snackbar on an EventListFragment. Any other kind hides the loader on a FeedbackFragment
 * and then shows an error snackbar.
 */
package app.callbacks2

import res.StringResIds
import app.settings.FeedbackFragment
import com.jalletia.common.model.Resource
import com.jalletia.one.view.fragment.BaseFragment

class ResourceErrorAction(
    private val owner: BaseFragment,
    private val resource: Resource<*>,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val it = owner as EventListFragment
                with(it) {
                // Without a message, the text is formatted with the error code, or with -1 when
                // that is null too. A 404 code with no message yields the error_init_data text
                // filled with 404.
                it.getMainActivity()?.let { mainActivity ->
                    val errorMessage = resource.message
                        ?: getString(StringResIds.error_init_data, resource.errorCode ?: -1)
                    mainActivity.showSnackbar(0, errorMessage, isError = true)
                }
                return Unit
                }
            }
            else -> {
                val it = owner as FeedbackFragment
                with(it) {
                it.getMainActivity()?.let { mainActivity ->
                    mainActivity.hideLoading()
                }
                getMainActivity()?.let { mainActivity ->
                    mainActivity.showSnackbar(StringResIds.error_unknown, resource.message, isError = true)
                }
                return Unit
                }
            }
        }
    }
}
