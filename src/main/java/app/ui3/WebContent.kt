/*
 * Hosts a WebView in Compose and records the view and its first loaded URL in the shared state.
 */
package app.ui3

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/** A WebView that, once made and handed to onWebViewReady, loads the state's URL. */
@Composable
internal fun WebContent(webStateHolder: WebContentState, modifier: Modifier, onWebViewReady: (WebView) -> Unit) {
    AndroidView(modifier = modifier, factory = { context ->
        WebView(context).also { view ->
            onWebViewReady(view)
            webStateHolder.webView = view
            (webStateHolder.webContent as? WebViewCommand.Url)?.let {
                // Only a Url command is loaded when the view is created, with its extra headers;
                // any other command leaves the new view blank here.
                view.loadUrl(it.url, it.additionalHttpHeaders)
                webStateHolder.lastLoadedUrl = it.url
            }
        }
    })
}
