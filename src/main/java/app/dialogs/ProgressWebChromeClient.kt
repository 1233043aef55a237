package app.dialogs

import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.view.isVisible

/**
 * [WebChromeClient] that updates the progress bar on the [InternalBrowserBottomSheet].
 *
 * @property fragment the [InternalBrowserBottomSheet] hosting the progress bar
 */
class ProgressWebChromeClient(private val fragment: InternalBrowserBottomSheet) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        // Throws if progress arrives while binding is null.
        with(fragment.binding!!) {
            // The bar is hidden only at exactly 100 and shows again at any lower value, such as 10
            // on a new load.
            progressBarPage.isVisible = newProgress != 100
            progressBarPage.progress = newProgress
        }
    }
}
