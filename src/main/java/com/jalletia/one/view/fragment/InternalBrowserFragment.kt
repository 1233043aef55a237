/*
 * Shows a URL inside a WebView with swipe-to-refresh. newInstance stores the options as arguments,
 * and onCreate reads them back into fields. onCreateView builds the binding and installs the
 * WebView clients, and onViewCreated enables scripts and loads the URL. The file-chooser launchers
 * are registered in init. Their results flow through ResultHandler into filePathCallback. Back
 * presses either step through WebView history (goBack) or leave the screen, with an optional block
 * while a refresh is running.
 */
package com.jalletia.one.view.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import bridge.ActivityResultHandler
import app.view.bridge.ImagePickedCallbackLambda
import app.view.bridge.LaunchActivityContract
import app.view.bridge.PermissionResultHandler
import app.callbacks2.TextOrUriCallback
import com.jalletia.one.view.activity.ShareTextFailureLog as CameraPermissionDeniedAction
import com.jalletia.one.view.fragment.community.events.ResourceObserver
import com.jalletia.one.viewxt.registerGetMultipleContent
import com.jalletia.one.viewxt.registerOpenDocument
import com.jalletia.one.viewxt.registerPickVisualMedia
import com.jalletia.one.viewxt.registerRequestPermission
import com.jalletia.one.viewxt.registerRequestPermissions
import com.jalletia.one.viewxt.registerStartIntentSender
import ui.binding.InternalBrowserFragmentBinding as InternalBrowserBinding
import app.booking.TaggedActivityLambda
import app.di.DrawableRes
import app.di.LayoutIds
import app.di.ViewIds
import rx.LazyFactory
import rx.Messenger
import app.shared2.CameraUris
import app.ui.OpcActionHandler
import app.logmsg.LinkInterceptingWebViewClient
import app.logmsg.WebConfig
import androidx.appcompat.content.res.AppCompatResources

open class InternalBrowserFragment : BaseFragment() {

    private var _binding: InternalBrowserBinding? = null
    /**
     * Valid only from onCreateView to onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    internal val binding: InternalBrowserBinding get() = _binding!!

    /**
     * Filled in onCreate, before any view exists, so onCreateView and onViewCreated can use it.
     */
    private lateinit var url: String
    private var forceLoadingInside = false
    internal var blockWhileRefreshing = false

    /**
     * The back callback swallows a press only when blockWhileRefreshing, refreshing and this flag
     * are all true.
     */
    internal var disableBackWhileRefreshing = false
    internal var refreshing = false

    /**
     * Pending answer for a WebView file request; ResultHandler kind 0 delivers the picked Uri or
     * null and then clears it, so it is answered at most once.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    val actions: Messenger = LazyFactory.create {}

    /**
     * When false, goBack ignores WebView history and leaves the screen at once.
     */
    private var allowBack = true
    private var backDrawableId: Int = DrawableRes.ic_topbar_system_chevron_left

    val fileChooserLauncher: ActivityResultLauncher<Unit>

    init {
        // Chain of launchers for picking a file, taking a picture or opening a document;
        // every path ends in the result handler that answers the pending file chooser.
        val captureUri = CameraUris.cameraTempUri
        val result = ResultHandler(this, 0)
        val onCameraPermissionDenied = CameraPermissionDeniedAction(1)
        val contentLauncher = registerPickVisualMedia { result(it) }
        val pickLauncher = registerRequestPermission { ImagePickedCallbackLambda(contentLauncher, result).invoke(it) }
        val intentSenderLauncher = registerOpenDocument { ImagePickedCallbackLambda(contentLauncher, result).invoke(it) }
        val documentLauncher = registerGetMultipleContent { ImagePickedCallbackLambda(contentLauncher, result).invoke(it) }
        // The camera path is only wired when a temporary capture Uri exists; otherwise
        // ActivityResultHandler gets null here and only the document launcher.
        val permissionLauncher = if (captureUri != null) {
            registerRequestPermissions(
                PermissionResultHandler(
                    intentSenderLauncher,
                    captureUri,
                    pickLauncher,
                    onCameraPermissionDenied,
                    documentLauncher,
                    result,
                )
            )
        } else {
            null
        }
        // registerForActivityResult must be called before the fragment reaches CREATED, which is
        // why all launchers are set up in init and this val is assigned exactly once.
        fileChooserLauncher = registerForActivityResult(
            LaunchActivityContract(),
            ActivityResultHandler(permissionLauncher, documentLauncher),
        )
    }

    @Keep
    enum class PageLevel {
        OUTER,
        INNER,
    }

    /**
     * Added in onCreate with this fragment as lifecycle owner, so it is active only while the
     * fragment is started and is removed when it is destroyed.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Example: with all three flags true, the press is logged and consumed. If any flag is
            // false, the host navigates back directly, without stepping through WebView history.
            if (blockWhileRefreshing && refreshing && disableBackWhileRefreshing) {
                actions.send { "handleOnBackPressed: refreshing in progress" }
                return
            }
            actions.send { "handleOnBackPressed" }
            getMainActivity()?.navigateBack(null)
        }
    }

    /**
     * Example: after following two links, the first two calls return through the pages and the
     * third leaves the screen; needs the view to exist.
     */
    open fun goBack() {
        if (allowBack) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
                return
            }
        }
        getMainActivity()?.navigateBack(null)
    }

    override fun onConfigureTitleBar() {
        setupTitleBar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the keys written by newInstance.
        url = arguments?.getString("ARG_URL") ?: ""
        forceLoadingInside = arguments?.getBoolean("ARG_FORCE_LOADING_INSIDE") ?: false
        blockWhileRefreshing = arguments?.getBoolean("ARG_BLOCK_WHILE_REFRESHING") ?: false
        disableBackWhileRefreshing = arguments?.getBoolean("ARG_DISABLE_BACK_WHILE_REFRESHING") ?: false
        allowBack = arguments?.getBoolean("ARG_ALLOW_BACK") ?: true
        backDrawableId = arguments?.getInt("ARG_BACK_DRAWABLE_ID") ?: DrawableRes.ic_topbar_system_chevron_left

        // The activity's dispatcher is used, but ownership is this fragment's lifecycle, tying the
        // callback to this screen.
        getMainActivity()?.onBackPressedDispatcher?.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(LayoutIds.internal_browser_fragment, container, false)
        val root = view as ConstraintLayout
        // Each required child view is looked up in turn; `id` is the one reported when missing
        var id = ViewIds.frameLayoutProgress
        val frameLayoutProgress = ViewBindings.findChildViewById<FrameLayout>(view, id)
        if (frameLayoutProgress != null) {
            id = ViewIds.progressBar2
            // progressBar2 is only checked for presence; it is not kept in the binding.
            if (ViewBindings.findChildViewById<ProgressBar>(view, id) != null) {
                id = ViewIds.progressBarPage
                val progressBarPage = ViewBindings.findChildViewById<ProgressBar>(view, id)
                if (progressBarPage != null) {
                    id = ViewIds.swipeRefreshLayout
                    val swipeRefreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, id)
                    if (swipeRefreshLayout != null) {
                        id = ViewIds.webViewContent
                        val webViewContent = ViewBindings.findChildViewById<WebView>(view, id)
                        if (webViewContent != null) {
                            _binding = InternalBrowserBinding(
                                root,
                                frameLayoutProgress,
                                progressBarPage,
                                swipeRefreshLayout,
                                webViewContent,
                            )
                            // The refresh listener reads the binding, so it is attached only after
                            // _binding is set.
                            swipeRefreshLayout.setOnRefreshListener(RefreshListener(this))

                            // With forceLoadingInside, the start URL is appended to the configured
                            // domain list given to LinkInterceptingWebViewClient.
                            val urlList = if (forceLoadingInside) {
                                WebConfig.allowedDomains + listOf(url)
                            } else {
                                WebConfig.allowedDomains
                            }

                            binding.webView.webViewClient = LinkInterceptingWebViewClient(
                                urlList,
                                BrowserPageCallback(this, 0),
                                BrowserProgressCallback(this),
                                BrowserLinkCallback(this, 0),
                            )
                            binding.webView.webChromeClient = BrowserChromeClient(this)
                            return binding.root
                        }
                    }
                }
            }
        }
        // Reached when a lookup fails; id still names the first missing view, e.g.
        // swipeRefreshLayout when the first three were found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Settings are applied before loadUrl so the first page load already uses them.
        binding.webView.settings.apply {
            javaScriptEnabled = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            domStorageEnabled = true
        }
        binding.webView.loadUrl(url)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The detached WebView may still report progress, which BrowserChromeClient writes to the binding.
        binding.webView.webChromeClient = null
        // From here binding throws until the next onCreateView.
        _binding = null
    }

    /**
     * Runs on every resume through onConfigureTitleBar. It sets the subtitle from ARG_TITLE and
     * the left icon from backDrawableId, and clears the right text and drawable.
     */
    open fun setupTitleBar() {
        getMainActivity()?.updateState()
        getMainActivity()?.setSubtitle(arguments?.getString("ARG_TITLE"))
        getMainActivity()?.setDrawableAsync(AppCompatResources.getDrawable(requireContext(), backDrawableId))
        getMainActivity()?.setTextAsync(null)
        getMainActivity()?.apply {
            observeListener(TaggedActivityLambda(this, 1))
            setDrawable(null)
            setRightText(null)
        }
    }

    companion object {

        @JvmOverloads
        fun newInstance(
            url: String,
            title: String?,
            forceLoadingInside: Boolean = false,
            blockWhileRefreshing: Boolean = false,
            allowBack: Boolean = true,
            backDrawableId: Int = DrawableRes.ic_topbar_system_chevron_left,
        ) = InternalBrowserFragment().apply {
            // ARG_DISABLE_BACK_WHILE_REFRESHING is always written as false here, so instances
            // built by newInstance never swallow back presses.
            arguments = bundleOf(
                "ARG_URL" to url,
                "ARG_TITLE" to title,
                "ARG_FORCE_LOADING_INSIDE" to forceLoadingInside,
                "ARG_BLOCK_WHILE_REFRESHING" to blockWhileRefreshing,
                "ARG_DISABLE_BACK_WHILE_REFRESHING" to false,
                "ARG_ALLOW_BACK" to allowBack,
                "ARG_BACK_DRAWABLE_ID" to backDrawableId,
            )
        }
    }
}
