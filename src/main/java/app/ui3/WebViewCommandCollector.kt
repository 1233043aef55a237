/*
 * Applies each WebNavigator command to a WebView as it arrives. LoadData loads a data string
 * against a base URL, LoadUrl loads a URL with extra headers, and PostUrl sends a POST body.
 * WebView methods must be called on the thread that created the view, so collection must run
 * there.
 */
package app.ui3

import android.webkit.WebView
import kotlinx.coroutines.flow.FlowCollector

internal class WebViewCommandCollector(
    private val webView: WebView,
) : FlowCollector<WebNavigator.Command> {
    override suspend fun emit(value: WebNavigator.Command) {
        // For LoadData the mime type, encoding and history URL are all passed as null.
        when (value) {
            is WebNavigator.Command.LoadData -> webView.loadDataWithBaseURL(
                value.baseUrl,
                value.data,
                null,
                null,
                null
            )

            is WebNavigator.Command.LoadUrl -> webView.loadUrl(value.url, value.additionalHttpHeaders)

            is WebNavigator.Command.PostUrl -> webView.postUrl(value.url, value.postData)
        }
    }
}
