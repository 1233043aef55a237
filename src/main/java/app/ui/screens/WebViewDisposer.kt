/*
 * A dispose callback for a DisposableEffect that sets the held WebView's alpha to 0.99 and does
 * nothing if none is held.
 */
package app.ui.screens

import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class WebViewDisposer(
    private val webViewHolder: MutableState<WebView?>
) : DisposableEffectResult {

    override fun dispose() {
        val webView = webViewHolder.value
        webView?.alpha = 0.99f
    }
}
