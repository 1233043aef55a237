/*
 * Dispatches by kind. Kind 0 re-runs EventEditorFragment validation without showing errors. Any
 * other kind applies a public app info Resource to a SignUpFragment.
 */
package app.callbacks2

import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.auth.model.PublicAppInfo
import com.jalletia.one.view.fragment.BaseFragment
import login.SignUpFragment

class LoginResourceCallback(
    private val owner: BaseFragment,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val it = owner as EventEditorFragment
                with(it) {
                updateValidation(showErrors = false)
                return Unit
                }
            }
            else -> {
                val it = owner as SignUpFragment
                with(it) {
                val res = input as Resource<*>
                // Null data falls back to a PublicAppInfo with all four fields null, so appInfo is
                // set on every status, including loading.
                appInfo = res.data as PublicAppInfo? ?: PublicAppInfo(null, null, null, null)
                 // A finished status, success or error, ends the wait.
                 if (res.status != Status.LOADING) {
                     observing = false
                     getMainActivity()?.hideLoading()
                 }
                return Unit
                }
            }
        }
    }
}
