package app.ui.screens

import android.net.Uri
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.logmsg.LinkInterceptingWebViewClient
import app.ui3.WebContentState
import app.ui3.WebViewCommand

/**
 * An instance is passed where LazyColumn expects its content lambda. It adds exactly one item
 * holding the whole web view, which loads the state's URL and hands mailto:, tel: and external
 * links to the callbacks.
 */
internal class TimeslotListContent(
    private val webViewHolder: MutableState<WebView?>,
    private val state: WebContentState,
    private val links: List<String>,
    private val onMailTo: (String) -> Unit,
    private val onTel: (String) -> Unit,
    private val onExternalUrl: (Uri?) -> Unit
) : (LazyListScope) -> Unit {
    /**
     * Each call adds that single item again, so one list should invoke it only once.
     */
    override fun invoke(lazyScope: LazyListScope) {
        lazyScope.item {
            AndroidView(
                modifier = Modifier.fillMaxWidth(),
                factory = { context ->
                    WebView(context).also { webView ->
                        webView.webViewClient = LinkInterceptingWebViewClient(links, onMailTo, onTel) { uri -> onExternalUrl(uri) }
                        WebViewSetup(webViewHolder).invoke(webView)
                        (state.webContent as? WebViewCommand.Url)?.let { webView.loadUrl(it.url, it.additionalHttpHeaders) }
                    }
                }
            )
        }
    }
}
