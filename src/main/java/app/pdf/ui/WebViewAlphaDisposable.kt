/*
 * Effect cleanup that sets the stored WebView's alpha to 0.99 and does nothing when no view is
 * stored.
 */
package app.pdf.ui

import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class WebViewAlphaDisposable(
    private val webViewState: MutableState<WebView?>,
) : DisposableEffectResult {
    override fun dispose() {
        webViewState.value?.alpha = 0.99f
    }
}
