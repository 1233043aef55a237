/*
 * A two-mode callback: mode 0 hands a WebView to the stored handler, and other modes format
 * indexed entries of target as strings.
 */
package app.ui3

import android.webkit.WebView

class WebViewCallback(
    val target: Any,
    val mode: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> (target as (WebView) -> Unit).invoke(p1 as WebView)
            else -> return (target as rn.g_2).let { "${it.f[p1 as Int]}: ${it.g[p1].f()}" }
        }
        return Unit
    }
}
