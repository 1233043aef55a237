/*
 * Creates a WebView for a given Context in several steps. It runs the configure callback, applies
 * the layout params, and restores the saved state if one is held. It then installs delegating
 * chrome and view clients and stores the new view in the shared state object.
 */
package app.ui3

import android.content.Context
import android.webkit.WebView
import android.widget.FrameLayout

/**
 *
 * 这个方法主要是返回一个WebView，并且进行初始化WebView相关的方法，配置[WebViewClient]和[WebChromeClient]。
 */
class WebViewFactory(
    private val configure: (WebView) -> Unit,
    private val layoutParams: FrameLayout.LayoutParams,
    private val viewModel: WebContentState,
    private val chromeClient: BaseWebChromeClient,
    private val clientOptions: NavigationWebViewClient,
    private val allowLoad: Boolean,
    private val allowSave: Boolean
) : (Context) -> WebView {
    override fun invoke(context: Context): WebView {
        return WebView(context).apply {
            // configure runs before the clients are set, so any clients it assigns are overwritten
            // by the assignments below.
            configure(this)
            setLayoutParams(this@WebViewFactory.layoutParams)
            // Saved state is restored only when savedState is non-null, and before the new clients
            // are installed.
            viewModel.savedState?.let { restoreState(it) }
            webChromeClient = DelegatingWebChromeClient(chromeClient)
            webViewClient = DelegatingWebViewClient(context, clientOptions, allowLoad, allowSave)
            // Each call replaces the WebView held in the state with the new one.
            viewModel.webView = this
        }
    }
}
