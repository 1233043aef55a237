/*
 * Loads content from state into a WebView. The coroutine turns reads of webContent into a snapshot
 * flow, and the collector maps each command to the matching WebView load call. Collection runs
 * until the calling scope is cancelled.
 */
package app.ui3

import android.webkit.WebView
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * 通过协程收集[WebContentState.content]的变化，然后调用[WebViewCommandCollector] 加载到WebView上。
 */
fun loadWebViewContent(
    viewModel: WebContentState, webView: WebView
): suspend CoroutineScope.() -> Unit = {
    snapshotFlow { viewModel.webContent }.collect(WebViewCommandCollector(webView))
}

class WebViewCommandCollector(private val webView: WebView) :
    FlowCollector<WebViewCommand> {
    override suspend fun emit(value: WebViewCommand) {
        // snapshotFlow skips values equal to the previous one, so setting an equal command again
        // does not reload the page. Data passes null for the MIME type, encoding and history URL.
        // NavigatorOnly and Empty load nothing.
        when (value) {
            is WebViewCommand.Url -> webView.loadUrl(value.url, value.additionalHttpHeaders)
            is WebViewCommand.Data -> webView.loadDataWithBaseURL(
                value.baseUrl, value.data, null, null, null
            )
            is WebViewCommand.Post -> webView.postUrl(value.url, value.postData)
            is WebViewCommand.NavigatorOnly -> Unit
            is WebViewCommand.Empty -> Unit
        }
    }
}
