package app.calnolor

import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.m1_2

class WebViewAlphaDisposer(private val webViewState: m1_2<WebView?>) : DisposableEffectResult {
  override fun dispose() {
    // Runs when the effect leaves composition; a null WebView is skipped.
    webViewState.value.let{ it?.setAlpha(0.99f)}
  }
}
