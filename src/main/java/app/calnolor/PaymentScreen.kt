/*
 * Shows a payment page in a WebView inside the app scaffold, with a top bar that calls onBack. The
 * WebView instance lives in a state holder handed to WebViewScreen. When that value changes, or
 * this composable leaves, the previous instance is destroyed.
 */
package app.calnolor

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.questionnaire.CalnoLorScaffold
import app.ui3.rememberWebContentState

@Composable
fun PaymentWebView(
    paymentUrl: String,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val webContentNavigation =
        rememberWebContentState(
            baseUrl = paymentUrl,
        )
    val webViewState = remember { mutableStateOf<WebView?>(null) }
    val webView = webViewState.value

    // Keying the effect on webView restarts it each time the stored instance changes, so every
    // replaced WebView is destroyed once.
    DisposableEffect(webView) {
        onDispose {
            // Destroys the WebView captured for this key, not whatever the state holds at dispose
            // time.
            webView?.destroy()
        }
    }

    CalnoLorScaffold(
        modifier = modifier,
        topBar = {
          TopBarContent(
              onClick = onBack,
          )()
        },
        content = {
            WebViewScreen(
                navigation = webContentNavigation,
                webViewState = webViewState,
            )(it)
        },
    )
}
