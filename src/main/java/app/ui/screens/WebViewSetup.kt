/*
 * A callback that stores the given WebView in webViewHolder. It turns on JavaScript and DOM
 * storage, uses mixed-content compatibility mode and allows zoom without on-screen zoom buttons.
 */
package app.ui.screens

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import kotlin.Unit

class WebViewSetup(
    private val webViewHolder: MutableState<WebView?>
) : Function1<WebView, Unit> {

    override fun invoke(it: WebView) {
        webViewHolder.value = it
        it.settings.javaScriptEnabled = true
        it.settings.domStorageEnabled = true
        it.settings.mixedContentMode =
            android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        it.settings.builtInZoomControls = true
        // Built-in zoom stays on for gestures, and only the overlay buttons are hidden.
        it.settings.displayZoomControls = false
        it.settings.setSupportZoom(true)
    }
}
