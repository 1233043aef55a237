/*
 * Turns a WebContentState into a map holding the page title, the last loaded URL and a bundle of
 * the WebView's saved state.
 */
package app.ui3

import android.os.Bundle
import android.webkit.WebView
import androidx.compose.runtime.saveable.SaverScope

class WebViewStateSaver : Function2<SaverScope, WebContentState, Map<String, Any?>> {

  override operator fun invoke(saverScope: SaverScope, webContentState: WebContentState): Map<String, Any?> {
    // A bundle is always stored; it stays empty when no WebView is attached.
    val bundle = Bundle()
    val webView = webContentState.webView as WebView?
    if (webView != null) {
      webView.saveState(bundle)
    }
    return mapOf(
      "pagetitle" to webContentState.pageTitle,
      "lastloaded" to webContentState.lastLoadedUrl,
      "bundle" to bundle,
    )
  }
}
