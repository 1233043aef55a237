package ui.binding

import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * The views of InternalBrowserBottomSheet that it looks up when it inflates its layout.
 */
class InternalBrowserBinding(
    val root: CoordinatorLayout,
    val fragmentContent: ConstraintLayout,
    val imageViewClose: ImageView,
    val progressBarPage: ProgressBar,
    val textViewTitle: TextView,
    val webViewContent: WebView
)
