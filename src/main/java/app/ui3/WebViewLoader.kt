package app.ui3

import android.webkit.WebView
import kotlinx.coroutines.CoroutineScope

/**
 * Suspending action that binds the WebView to the WebNavigator; the scope argument is not used.
 */
class WebViewLoader(
    val controller: WebNavigator,
    val webView: WebView,
) : suspend (CoroutineScope) -> Unit {

    // bind never returns normally
    override suspend fun invoke(scope: CoroutineScope) {
        controller.bind(webView)
    }
}
