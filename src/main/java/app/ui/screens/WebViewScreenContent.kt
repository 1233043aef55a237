/*
 * A content lambda that receives padding values and applies them to a full-width LazyColumn. It
 * fills that column with a TimeslotListContent built from the WebView holder, the web content, the
 * links and the three callbacks.
 */
package app.ui.screens

import android.net.Uri
import android.webkit.WebView
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui3.WebContentState
import kotlin.Unit

internal class WebViewScreenContent(
    private val webViewHolder: MutableState<WebView?>,
    private val content: WebContentState,
    private val links: List<String>,
    private val onPageStarted: (String) -> Unit,
    private val onPageFinished: (String) -> Unit,
    private val onUriClick: (Uri?) -> Unit
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(
        paddingValues: PaddingValues
    ) {
        // The caller's padding comes after fillMaxWidth, so it insets the list within the full
        // width.
        val modifier = Modifier.fillMaxWidth().padding(paddingValues)
        // This is keyed on links, the three callbacks and content, so a change to any of them
        // builds a new TimeslotListContent. webViewHolder is not a key, so replacing only the
        // holder keeps the old builder.
        val onSearch = remember(
            links,
            onPageStarted,
            onPageFinished,
            onUriClick,
            content
        ) {
            TimeslotListContent(
                webViewHolder,
                content,
                links,
                onPageStarted,
                onPageFinished,
                onUriClick
            )
        }

        LazyColumn(modifier = modifier, content = onSearch)
    }
}
