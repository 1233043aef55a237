/*
 * Sets up the view inside WebContent's creation callback. Once state holds a WebView, it ties the
 * navigator and the disposal callback to that view. The placeholder is composed last in the Box,
 * so it is drawn on top of the page.
 */
@file:JvmName("BaseFragment")

package app.ui3

import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * The web view composable that ButtonContentInvoker restarts: a WebView (WebContent) that loads the
 * state's URL, with the given clients, bound to the navigator's load commands. The placeholder is
 * drawn over it while a page loads.
 */
@Composable
fun ButtonContent(
    state: WebContentState,
    modifier: Modifier = Modifier,
    allowZoom: Boolean,
    allowScroll: Boolean,
    cacheEnabled: Boolean,
    navigator: WebNavigator,
    onCreated: (WebView) -> Unit,
    onDisposed: (WebView) -> Unit,
    client: NavigationWebViewClient,
    chromeClient: BaseWebChromeClient,
    backgroundColor: Long,
    placeholder: @Composable () -> Unit,
) {
    Box(modifier) {
        WebContent(state, Modifier) { view ->
            view.settings.setSupportZoom(allowZoom)
            view.settings.builtInZoomControls = allowZoom
            view.isVerticalScrollBarEnabled = allowScroll
            view.isHorizontalScrollBarEnabled = allowScroll
            view.settings.cacheMode = if (cacheEnabled) WebSettings.LOAD_DEFAULT else WebSettings.LOAD_NO_CACHE
            // The Long is read as the bits of a Compose Color (Color(ULong)), not as an ARGB int,
            // and is then converted to the ARGB int that the view takes.
            view.setBackgroundColor(Color(backgroundColor.toULong()).toArgb())
            // The client gets state and navigator before it is attached as the view's client.
            client.state = state
            client.navigator = navigator
            view.webViewClient = client
            view.webChromeClient = chromeClient
            // Runs after every setting above, so the caller receives a fully configured view.
            onCreated(view)
        }
        val webView = state.webView
        if (webView != null) {
            // Keyed on view and navigator: the binding restarts when either one changes and is
            // cancelled when this leaves composition.
            LaunchedEffect(webView, navigator) { navigator.bind(webView) }
            // onDisposed receives the old view when the view changes or when this leaves
            // composition.
            DisposableEffect(webView) { onDispose { onDisposed(webView) } }
        }
        if (state.loadingState is LoadState.Loading) placeholder()
    }
}
