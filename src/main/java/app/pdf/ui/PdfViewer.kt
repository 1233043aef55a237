/*
 * Shows a remote PDF in a WebView by loading a hosted viewer page and passing the PDF address as
 * its file query parameter. The encoded address is remembered per pdfUrl. AndroidView's factory
 * creates the WebView and stores it in webViewState. A DisposableEffect keyed on that stored view
 * then cleans up whenever the view changes or leaves composition.
 */
package app.pdf.ui

import android.webkit.WebView
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.size
import android.webkit.WebViewClient
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import java.net.URLEncoder
import kotlin.text.Charsets

@Composable
fun PdfViewer(
    pdfUrl: String,
    modifier: Modifier = Modifier,
) {
    val encodedUrl = remember(pdfUrl) {
        try {
            // Encoding keeps the address as a single query value, so a.pdf?x=1&y=2 becomes
            // a.pdf%3Fx%3D1%26y%3D2.
            URLEncoder.encode(pdfUrl, Charsets.UTF_8.name())
        } catch (e: Exception) {
            null
        }
    }
    val webUrl = "https://docs.example/library/pdfviewer/web/viewer.html?file=$encodedUrl"
    val webViewState = remember { mutableStateOf<WebView?>(null) }

    DisposableEffect(webViewState.value) { WebViewAlphaDisposable(webViewState) }

    BoxWithConstraints(modifier = modifier) {
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    settings.javaScriptEnabled = true
                    // A plain WebViewClient keeps link navigation inside this WebView instead of
                    // handing it to a browser.
                    webViewClient = WebViewClient()
                    loadUrl(webUrl)
                }.also { webViewState.value = it }
            },
            modifier = Modifier
                .size(this.maxWidth, this.maxHeight),
        )
    }
}
