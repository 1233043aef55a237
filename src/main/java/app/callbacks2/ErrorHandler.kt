/*
 * Builds a zero-argument result by kind from two captured values: 0 restores the past events list
 * after an error and shows a snackbar, returning Unit, while 1 and any other kind return log
 * strings. Values are cast per kind, so the caller must pair kind with matching types.
 */
package app.callbacks2

import android.view.View
import com.jalletia.one.R
import com.jalletia.one.common.error.ResourceException
import com.jalletia.one.view.activity.BaseActivity
import app.network3.TokenRefreshInterceptor
import java.io.Serializable

class ErrorHandler(
    private val first: Any?,
    private val second: Serializable?,
    private val kind: Int
) : Function0<Any?> {
    override fun invoke() =
        when (kind) {
            0 -> {
                val fragment = first as PastEventsFragment
                val exception = second as ResourceException
                // binding!! throws when the binding is null, so this must run while the fragment's
                // binding is set.
                fragment.binding!!.run {
                    swipeRefresh.isRefreshing = false
                    emptyState.visibility = View.GONE
                    recyclerView.visibility = View.VISIBLE
                    progressBar.visibility = View.GONE
                    // With no main activity attached the snackbar is skipped, but the views above
                    // are still reset.
                    fragment.getMainActivity()?.let { activity ->
                        BaseActivity.showSnackbar(
                            activity,
                            R.string.error_unknown,
                            exception.message,
                            0,
                            0,
                            0,
                            true,
                            null,
                            92
                        )
                    }
                }
                Unit
            }

            1 -> "eb: ${first as String?} => ${second as Boolean?}"

            else -> {
                val interceptor = first as TokenRefreshInterceptor
                val tag = second as String?
                "requestInterceptor: [${interceptor.name}] tag = $tag"
            }
        }
}
