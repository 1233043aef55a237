/*
 * Composable content for a constraints-aware box that hosts a web view. It reads the box's
 * constraints, turns them into FrameLayout sizes, and hands those sizes, along with every value it
 * was built with, to WebViewBox. All the web settings, callbacks and state come in through the
 * constructor unchanged. Only the layout params are worked out per call.
 */
package app.ui3

import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composer
import units.ConstraintChecks

/**
 * Box content hosting a web view. Each dimension matches the parent when the
 * constraints check allows it and wraps the content otherwise.
 */
class WebViewBoxContent(
    val settings: WebPageState,
    val allowZoom: Boolean,
    val allowScroll: Boolean,
    val cacheEnabled: Boolean,
    val clientConfig: WebClientConfig?,
    val onPageLoaded: (WebView) -> Unit,
    val onPageError: (WebView) -> Unit,
    val webChromeConfig: WebChromeConfig?,
    val webViewState: WebViewStatus,
    val backgroundColor: Long,
    val placeholder: (Composer, Int) -> Unit,
) : (BoxWithConstraintsScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: BoxWithConstraintsScope,
        composer: Composer,
        changed: Int
    ) {
        // When the low bits of changed are 0, the caller has not said whether scope changed, so
        // the code asks the composer: 4 if it changed, 2 if it is the same.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
        // Skips only when the masked bits equal 18. With changed = 0 and an unchanged scope, dirty
        // is 2, and 2 and 0x13 is 2, so it recomposes instead.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val constraints = scope.constraints
            // Width and height are chosen separately, so one can be MATCH_PARENT while the other
            // is WRAP_CONTENT.
            val width = if (ConstraintChecks.fillsWidth(constraints)) FrameLayout.LayoutParams.MATCH_PARENT else FrameLayout.LayoutParams.WRAP_CONTENT
            val height = if (ConstraintChecks.fillsHeight(constraints)) FrameLayout.LayoutParams.MATCH_PARENT else FrameLayout.LayoutParams.WRAP_CONTENT
            val layoutParams = FrameLayout.LayoutParams(width, height)
            // The trailing 384 is the changed mask passed down to WebViewBox.
            WebViewBox(
                settings,
                layoutParams,
                allowZoom,
                allowScroll,
                cacheEnabled,
                clientConfig,
                onPageLoaded,
                onPageError,
                webChromeConfig,
                webViewState,
                backgroundColor,
                placeholder,
                composer,
                384
            )
        }
    }
}
