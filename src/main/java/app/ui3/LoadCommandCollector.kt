/*
 * Sends each command from a WebNavigator's command flow to a WebView, through
 * WebViewCommandCollector.
 */
package app.ui3

import android.webkit.WebView

internal class LoadCommandCollector(
    private val navigator: WebNavigator,
    private val webView: WebView,
) {
    suspend fun collect(): Nothing =
        navigator.commands.collect(WebViewCommandCollector(webView))
}
