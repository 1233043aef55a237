/*
 * Rebuilds a WebContentState from a saved map, reading the same three keys the saver writes.
 */
package app.ui3

import android.os.Bundle

class WebViewStateRestorer : Function1<Map<String, Any?>, WebContentState?> {

  override operator fun invoke(map: Map<String, Any?>): WebContentState {
    // A missing key leaves its field null, and a value of the wrong type throws on the cast.
    val webContentState = WebContentState(WebViewCommand.Empty)
    webContentState.pageTitle = map["pagetitle"] as String?
    webContentState.lastLoadedUrl = map["lastloaded"] as String?
    webContentState.savedState = map["bundle"] as Bundle?
    return webContentState
  }
}
