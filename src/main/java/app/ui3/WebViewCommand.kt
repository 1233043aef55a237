package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** What the web view is asked to show: a URL, inline data, a POST, or nothing yet. */
sealed class WebViewCommand {
    data object Empty : WebViewCommand()
    data object NavigatorOnly : WebViewCommand()
    data class Url(val url: String, val additionalHttpHeaders: Map<String, String> = emptyMap()) : WebViewCommand()
    data class Data(val data: String, val baseUrl: String? = null) : WebViewCommand()
    data class Post(val url: String, val postData: ByteArray) : WebViewCommand()
}

/** Web content state that starts by loading [baseUrl]. */
@Composable
internal fun rememberWebContentState(baseUrl: String): WebContentState =
    remember(baseUrl) { WebContentState(WebViewCommand.Url(baseUrl)) }
