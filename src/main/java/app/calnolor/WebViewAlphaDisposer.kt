/*
 * When the effect is disposed, sets the held WebView's alpha to 0.99; a null WebView is skipped.
 */
package app.calnolor

import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class WebViewAlphaDisposer(private val webViewState: MutableState<WebView?>) : DisposableEffectResult {
  override fun dispose() {
    webViewState.value.let{ it?.setAlpha(0.99f)}
  }
}
