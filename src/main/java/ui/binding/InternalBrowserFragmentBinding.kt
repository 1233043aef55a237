package ui.binding

import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * The views of InternalBrowserFragment (layout internal_browser_fragment) that it looks up when it
 * inflates its layout: the loading overlay, the page progress bar, the pull-to-refresh layout and
 * the WebView.
 */
class InternalBrowserFragmentBinding(
    val root: ConstraintLayout,
    val loadingOverlay: FrameLayout,
    val progressBar: ProgressBar,
    val swipeRefresh: SwipeRefreshLayout,
    val webView: WebView
)
