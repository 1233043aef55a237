/*
 * Shows a web page inside a bottom sheet, with a title, a close icon and a page-load progress bar.
 * newInstance stores the URL in the arguments. onCreateView binds the views and installs the close
 * listener, the link-intercepting web client and ProgressWebChromeClient. onViewCreated then
 * enables JavaScript, sets the title and loads the URL. The public binding is shared with
 * BrowserSheetListener and ProgressWebChromeClient, which reach the views through this fragment,
 * so both rely on onCreateView having run.
 */
package app.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.logmsg.LinkInterceptingWebViewClient
import app.logmsg.WhitelistLogLambda
import bundles.BundleFactory
import com.jalletia.one.view.activity.ActivityEventLambda
import com.jalletia.one.view.activity.ViewStateDispatcher
import rx.LazyFactory
import ui.binding.InternalBrowserBinding
import view.ViewFinder

/**
 * Bottom sheet browser that loads web content from a URL provided via [newInstance].
 */
class InternalBrowserBottomSheet : HiltBottomSheetZeta() {
    private val dataLazy = LazyFactory.create(WhitelistLogLambda(1))
    /**
     * Null until onCreateView succeeds; readers use !! and throw before that point.
     */
    var binding: InternalBrowserBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(BrowserSheetListener(this@InternalBrowserBottomSheet))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            app.R.layout.internal_browser_bottom_sheet_fragment,
            container,
            false
        )
        // Bind the required child views; the id of the first missing one is reported
        var id = app.R.id.fragmentContent
        val fragmentContent = ViewFinder.findChildView(id, view) as ConstraintLayout?
        if (fragmentContent != null) {
            id = app.R.id.imageViewClose
            val imageViewClose = ViewFinder.findChildView(id, view) as ImageView?
            if (imageViewClose != null) {
                id = app.R.id.progressBarPage
                val progressBarPage = ViewFinder.findChildView(id, view) as ProgressBar?
                if (progressBarPage != null) {
                    id = app.R.id.textViewTitle
                    val textViewTitle = ViewFinder.findChildView(id, view) as TextView?
                    if (textViewTitle != null) {
                        id = app.R.id.webViewContent
                        val webViewContent = ViewFinder.findChildView(id, view) as WebView?
                        if (webViewContent != null) {
                            // Every view that was found is kept here. The root must be a
                            // CoordinatorLayout, or the cast throws ClassCastException.
                            binding = InternalBrowserBinding(
                                view as CoordinatorLayout,
                                fragmentContent,
                                imageViewClose,
                                progressBarPage,
                                textViewTitle,
                                webViewContent
                            )

                            binding!!.apply {
                                imageViewClose.setOnClickListener(BottomSheetDismissListener(this@InternalBrowserBottomSheet))
                                webViewContent.apply {
                                    // Created once per view and captured by the lambda below, so
                                    // every external link goes through the same instance.
                                    val onExternalUrl = ViewStateDispatcher(this@InternalBrowserBottomSheet, 3)
                                    // Three handlers are passed, each holding this fragment:
                                    // EmailSelectedHandler as onMailTo, ActivityEventLambda as
                                    // onTel and the lambda as onExternalUrl.
                                    webViewClient = LinkInterceptingWebViewClient(
                                        onMailTo = EmailSelectedHandler(this@InternalBrowserBottomSheet),
                                        onTel = ActivityEventLambda(this@InternalBrowserBottomSheet, 3),
                                        onExternalUrl = { onExternalUrl(it) }
                                    )
                                    webChromeClient = ProgressWebChromeClient(this@InternalBrowserBottomSheet)
                                }
                            }
                            return binding!!.root
                        }
                    }
                }
            }
        }
        // id holds the last view looked up, for example webViewContent if every other view was
        // found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.apply {
            // JavaScript is turned on before loadUrl, so the first page already loads with it.
            webViewContent.settings.javaScriptEnabled = true
            // newInstance stores null under ARG_TITLE, so for sheets made that way the title text
            // is set to null.
            textViewTitle.text = arguments?.getString(ARG_TITLE)
            // Nothing is loaded when ARG_URL is absent.
            arguments?.getString(ARG_URL)?.let(webViewContent::loadUrl)
        }
    }

    companion object {
        private const val ARG_URL = "ARG_URL"
        private const val ARG_TITLE = "ARG_TITLE"

        /**
         * Creates a new [InternalBrowserBottomSheet] that loads the given URL.
         *
         * @param url the URL to load in the browser
         * @return a new [InternalBrowserBottomSheet] instance
         */
        fun newInstance(
            url: String
        ): InternalBrowserBottomSheet {
            return InternalBrowserBottomSheet().apply {
                // Arguments survive fragment re-creation, so the URL is read back from them in
                // onViewCreated rather than kept in a field.
                arguments = BundleFactory.of(ARG_URL to url, ARG_TITLE to null)
            }
        }
    }
}
