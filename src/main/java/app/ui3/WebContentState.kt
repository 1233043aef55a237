/*
 * Holds the observable state of one web view screen as Compose snapshot state, so composables that
 * read these properties recompose when they change. Most status fields have internal setters, so
 * only this module writes them. webContent and pageTitle are publicly writable.
 */
package app.ui3

import android.os.Bundle
import android.webkit.WebView
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList

class WebContentState(webContent: WebViewCommand) {
    var lastLoadedUrl: String? by mutableStateOf(null)
        internal set

    var webContent by mutableStateOf(webContent)

    var loadingState by mutableStateOf<LoadState>(LoadState.Initializing)
        internal set

    var pageTitle by mutableStateOf<String?>(null)

    var pageError by mutableStateOf<WebViewError?>(null)
        internal set

    /** Whether the page can go back or forward; null while a new page loads, until its history is known. */
    var canGoBack by mutableStateOf<Boolean?>(null)
        internal set

    var canGoForward by mutableStateOf<Boolean?>(null)
        internal set

    /**
     * A snapshot list, so adding or removing errors notifies readers the same way the state
     * properties above do.
     */
    val errorsForCurrentRequest: SnapshotStateList<WebViewError> = SnapshotStateList<WebViewError>()

    /**
     * A plain field, not snapshot state, so writing it triggers no recomposition.
     */
    var savedState: Bundle? = null

    var webView: WebView? by mutableStateOf(null)
        internal set
}
