/*
 * Shows a PDF screen built with Compose inside a fragment. onCreate reads the PDF URL and title
 * from the fragment arguments. onCreateView then builds a ComposeView that renders the themed
 * screen. The screen's back callback goes to a dispatcher and its action callback to a share
 * helper. pdfUrl and title are lateinit, so onCreate must run before the composition reads them.
 */
package app.pdfviewer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import res.StringResIds
import app.pdf.ui.PdfScreen
import app.theme2.AppTheme
import com.jalletia.one.view.activity.BaseActivity
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.fragment.community.market.chat.ChatLambdaDispatcher
import androidx.compose.ui.platform.ViewCompositionStrategy

class PdfViewerFragment : ScreenFragment() {
    override fun getMainActivity(): BaseActivity? = activity as? MainActivity

    override fun onConfigureTitleBar() {
        (activity as? MainActivity)?.observeUiState()
    }

    lateinit var pdfUrl: String
    lateinit var title: String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing ARG_PDF_URL throw NullPointerException here, while a
        // missing title falls back to an empty string.
        pdfUrl = arguments?.getString("ARG_PDF_URL")!!
        title = arguments?.getString("ARG_TITLE").orEmpty()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext())
            .apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // The composition is disposed when the view tree's lifecycle is destroyed, so it
                // follows the fragment's view rather than the fragment itself.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    ComposeContent()
                }
            }
    }

    @Composable
    fun ComposeContent() {
        AppTheme(null, false) {
            // The back lambda is remembered with this fragment as its key, so recompositions reuse
            // it. Each press builds a new ChatLambdaDispatcher with 3 and this fragment and
            // invokes it.
            PdfScreen(
                pdfUrl = pdfUrl,
                onBack = remember(this@PdfViewerFragment) {
                    { ChatLambdaDispatcher(3, this@PdfViewerFragment).invoke(); Unit }
                },
                // Padding for two of the window insets
                modifier = Modifier.windowInsetsPadding(WindowInsets.navigationBars)
                    .windowInsetsPadding(WindowInsets.statusBars),
                title = title,
                onAction = ::shareLink,
            )
        }
    }

    /**
     * Does nothing unless the host activity is a MainActivity; otherwise it shares the PDF URL
     * along with the share_invitation text.
     */
    private fun shareLink() {
        (activity as? MainActivity)?.shareText(pdfUrl, getString(StringResIds.share_invitation))
    }
}
