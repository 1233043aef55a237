/*
 * A callback that receives a WebView and does nothing with it.
 */
package app.ui3

import android.webkit.WebView

class IgnoreWebView : Function1<WebView, Unit> {

  override operator fun invoke(webView: WebView) {
  }
}
