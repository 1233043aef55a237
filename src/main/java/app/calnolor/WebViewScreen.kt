/*
 * Composable that applies the given inner padding to a BoxWithConstraints and renders
 * WebViewContent inside it, sharing the navigation state and WebView holder.
 */
package app.calnolor

import android.webkit.WebView
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.ui3.WebContentState

internal class WebViewScreen(private val navigation: WebContentState, private val webViewState: MutableState<WebView?>) {
  @Composable
  operator fun invoke(innerPadding: PaddingValues) {
    // WebViewContent is built with both states, then invoked with the BoxWithConstraintsScope
    // receiver.
    BoxWithConstraints(modifier = Modifier.padding(innerPadding)) { WebViewContent(navigation, webViewState)(this) }
  }
}
