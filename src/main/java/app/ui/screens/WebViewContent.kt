/*
 * A lazy list item that hosts the web content in an AppWebView. It builds a
 * NavigationWebViewClient from the link list and the page callbacks. It also builds a WebViewSetup
 * that stores and configures the WebView in webViewHolder. Both objects are created once and kept
 * across recompositions by remember.
 */
package app.ui.screens

import android.net.Uri
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import components.AppWebView
import app.ui3.NavigationWebViewClient
import app.ui3.WebContentState
import kotlin.Unit

class WebViewContent(
    private val webViewHolder: MutableState<WebView?>,
    private val content: WebContentState,
    private val links: List<String>,
    private val onPageStarted: (String) -> Unit,
    private val onPageFinished: (String) -> Unit,
    private val onUriClick: (Uri?) -> Unit
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(
        lazyItemScope: LazyItemScope,
        grouping: Composer,
        reset: Int
    ) {
        // This remember has no keys, so later changes to links or callbacks are ignored while this
        // item stays in composition.
        val webViewClient = remember {
            NavigationWebViewClient(
                links, onPageStarted,
                onPageFinished, onUriClick, 1
            )
        }

        val onWebViewUpdate = remember {
            WebViewSetup(webViewHolder)
        }

        AppWebView(
            content, Modifier.fillMaxWidth(), false,
            false, false, null, onWebViewUpdate,
            null, webViewClient, null, 0L,
            null, grouping, 1572912, 512, 126908
        )
    }
}
