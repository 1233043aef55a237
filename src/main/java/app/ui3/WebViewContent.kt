/*
 * Shows a WebView inside Compose when asked, and fallback content otherwise. The stored
 * configuration is handed to WebViewFactory, which AndroidView uses to build the view. The update
 * lambda is applied on each recomposition.
 */
package app.ui3

import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

class WebViewContent(
    val factory: (WebView) -> Unit,
    val layoutParams: FrameLayout.LayoutParams,
    val webClient: WebContentState,
    val onUpdateState: BaseWebChromeClient,
    val settings: NavigationWebViewClient,
    val javaScriptEnabled: Boolean,
    val domStorageEnabled: Boolean,
    val update: (WebView) -> Unit,
    val fallbackContent: @Composable () -> Unit
) {
    @Composable
    operator fun invoke(showWebView: Boolean) {
        if (showWebView) {
            // A new factory object is built on every composition with showWebView true.
            // AndroidView uses its factory only when it creates the view, so later field values
            // reach an existing WebView only through update.
            val factory = WebViewFactory(
                factory,
                layoutParams,
                webClient,
                onUpdateState,
                settings,
                javaScriptEnabled,
                domStorageEnabled
            )
            AndroidView(
                modifier = Modifier,
                factory = factory,
                update = update
            )
        } else {
            fallbackContent()
        }
    }
}
