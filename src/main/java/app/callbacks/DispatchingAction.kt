/*
 * Packs four deferred actions into one no-argument function type, and kind decides both the branch
 * and how the two stored values are cast. Kinds 0 and 1 update a fragment's UI and return Unit,
 * kind 2 calls a stored function, and any other kind returns a log string. If kind does not match
 * the stored values, a ClassCastException is thrown only when the action is invoked.
 */
package app.callbacks

import android.view.View
import res.StringResIds
import app.network3.TokenRefreshInterceptor
import app.settings.FeedbackFragment
import com.jalletia.common.model.Resource
import com.jalletia.one.common.error.ResourceException
import com.jalletia.one.popup.model.PopupInfo

/**
 * Deferred actions selected by [kind]: error handling for the circulars list (0),
 * error handling for feedback (1), a popup callback (2) and a log message for the interceptor (other).
 */
class DispatchingAction(
    private val kind: Int,
    private val fragmentOrInterceptor: Any,
    private val arg: Any?,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> {
            val fragment = fragmentOrInterceptor as CircularsFragment2
            val ex = arg as ResourceException
            // binding must be non-null here, so this only works while the fragment's view exists;
            // after a failed load it stops the refresh spinner and shows the list again.
            with(fragment.binding!!) {
                swipeRefreshLayout.isRefreshing = false
                recyclerViewCirculars.visibility = View.VISIBLE
                placeholder.visibility = View.GONE
            }
            fragment.getMainActivity()?.showSnackbar(StringResIds.error_unknown, ex.message, isError = true)
            Unit
        }
        1 -> {
            val fragment = fragmentOrInterceptor as FeedbackFragment
            val res = arg as Resource<*>
            fragment.getMainActivity()?.hideLoading()
            fragment.getMainActivity()?.showSnackbar(StringResIds.error_unknown, res.message, isError = true)
            Unit
        }
        2 -> {
            @Suppress("UNCHECKED_CAST")
            val function = fragmentOrInterceptor as (PopupInfo) -> Unit
            val popupInfo = arg as PopupInfo
            function.invoke(popupInfo)
            Unit
        }
        else -> {
            val interceptor = fragmentOrInterceptor as TokenRefreshInterceptor
            val requestUrl = arg as String
            "requestInterceptor: [${interceptor.name}] SSLPeerUnverifiedException -> $requestUrl"
        }
    }
}
