package app.ui3

import android.webkit.WebView
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.MutableSharedFlow

/** Load commands for a web view; bind hands each one to the view it is bound to. */
class WebNavigator {
    private val pending = MutableSharedFlow<WebViewCommand>(extraBufferCapacity = 1)

    val commands: SharedFlow<WebViewCommand> = pending

    /** Whether the bound web view's history can go back or forward, as its client last saw it. */
    val canGoBack = mutableStateOf(false)

    val canGoForward = mutableStateOf(false)

    /** Collects the commands into webView until the calling coroutine is cancelled. */
    suspend fun bind(webView: WebView): Nothing = LoadCommandCollector(this, webView).collect()
}
