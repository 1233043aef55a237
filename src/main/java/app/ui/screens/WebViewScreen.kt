/*
 * Shows a URL in a WebView inside a scaffold with a title bar and a full-width close card at the
 * bottom. WebViewScreenContent receives the holder for the WebView instance, the web content state
 * and the allowed-domain list. Mail, tel and external links go back out through the callbacks,
 * with external URIs turned into strings. Back presses and the close card both call onClose.
 */
package app.ui.screens

import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.ui.unit.dp
import app.ui3.ClickableCard
import androidx.compose.ui.res.stringResource
import res.StringResIds
import androidx.compose.ui.unit.sp
import app.logmsg.WebConfig
import app.questionnaire.CalnoLorScaffold
import app.ui3.rememberWebContentState
import app.theme2.AppTypographyStyles
import androidx.compose.ui.text.font.FontWeight

/**
 * Shared by the close label here and by closeButton.
 */
val bodyStyle = AppTypographyStyles.appTypography.labelMedium.copy(
    fontSize = 16.sp,
    fontWeight = FontWeight.W500,
    lineHeight = 24.sp
)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WebPage(
    url: String,
    title: String,
    onMailTo: (String) -> Unit,
    onTel: (String)->Unit,
    onExternalUrl: (String) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    val webContentState = rememberWebContentState(url)
    // Rebuilt only when url changes; the whole url string, not just its host, is appended to the
    // configured domains.
    val allowedDomains = remember(url) {
        WebConfig.allowedDomains + listOf(url)
    }

    // Holds no WebView until one is stored in it; the disposal effect below reads it.
    val webViewState = remember { mutableStateOf<WebView?>(null) }
    val webView = webViewState.value
    // Keyed on the instance, so the effect restarts whenever a different WebView is stored. On
    // disposal, the WebView this effect was started with is destroyed.
    DisposableEffect(webView) {
        onDispose { webView?.destroy() }
    }

    // Replaces default back navigation with onClose while this screen is composed.
    BackHandler(onBack = onClose)
    CalnoLorScaffold(
        modifier = modifier,
        topBar = {

            TopAppBar(title = { Text(title) })
        },
        bottomBar = {
            ClickableCard.Card(
                onClick = { onClose() },
                modifier = Modifier.fillMaxWidth().padding(16.dp, 24.dp).height(52.dp),
                content = { Text(stringResource(StringResIds.close), style = bodyStyle) }
            )
        }
        ,
        content = { padding -> WebViewScreenContent(webViewState, webContentState, allowedDomains, onMailTo, onTel) { uri -> onExternalUrl(uri.toString()) }(padding) }
    )
}
