/*
 * Extends the link-intercepting client so WebView callbacks copy page progress into a shared
 * WebContentState and history availability into a WebNavigator. onPageStarted resets the per-page
 * state, onReceivedError collects errors for that page, onPageFinished marks loading done, and
 * each history update refreshes the back and forward flags.
 */
package app.ui3

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.logmsg.WebConfig
import app.logmsg.LinkInterceptingWebViewClient

open class NavigationWebViewClient(
    whitelistedDomains: List<String> = WebConfig.allowedDomains,
    onMailTo: (String) -> Unit,
    onTel: (String) -> Unit,
    onExternalUrl: (Uri) -> Unit
) : LinkInterceptingWebViewClient(whitelistedDomains, onMailTo, onTel, onExternalUrl) {
    /**
     * Both state and navigator must be assigned before the WebView fires any callback, because
     * reading an unassigned lateinit property throws.
     */
    lateinit var state: WebContentState
        internal set

    lateinit var navigator: WebNavigator
        internal set

    override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)

        navigator.canGoBack.value = view.canGoBack()
        navigator.canGoForward.value = view.canGoForward()
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)

        state.loadingState = LoadState.Finished
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)

        with(state) {
            loadingState = LoadState.Loading(0F)
            errorsForCurrentRequest.clear()
            // The back and forward flags on state are cleared to null here; doUpdateVisitedHistory
            // refreshes only the navigator's flags.
            canGoBack = null
            canGoForward = null
            pageTitle = url
        }
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)

        error?.let {
            state.errorsForCurrentRequest.add(element = WebViewError(request = request, error = error))
        }
    }
}
