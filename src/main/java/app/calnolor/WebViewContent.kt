/*
 * Fills its box-with-constraints scope with web content sized to the scope's maximum width and
 * height, and passes a ready callback built from the shared WebView reference.
 */
package app.calnolor

import android.webkit.WebView
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui3.WebContent
import app.ui3.WebContentState
import com.jalletia.one.view.activity.ResourceStateHandler2

internal class WebViewContent(
    val settings: WebContentState,
    val webViewRef: MutableState<WebView?>
) {
    @Composable
    operator fun invoke(statusEvent: BoxWithConstraintsScope) {
        val mod = statusEvent.maxWidth
        val maxHeight = statusEvent.maxHeight

        val webModifier = Modifier.size(mod, maxHeight)
        // Remembered so that recompositions reuse one callback instance instead of building a new
        // one each time.
        val onWebViewReady = remember { ResourceStateHandler2(webViewRef, 1) }
        WebContent(
            webStateHolder = settings,
            modifier = webModifier,
            onWebViewReady = onWebViewReady
        )
    }
}
