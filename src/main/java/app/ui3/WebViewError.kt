package app.ui3

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest

/**
 * Data class for storing WebView errors
 *
 * @param request The request that triggered the error (Nullable)
 * @param error Error details
 */
data class WebViewError(
    val request: WebResourceRequest?,
    val error: WebResourceError
)
