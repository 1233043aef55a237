/*
 * Shows one marketplace post in a Compose screen inside this fragment, and handles the owner's
 * edit, remove and mark-as-sold actions and a viewer's report and chat actions. onCreate reads the
 * post, settings and lists from the arguments and decides ownership once. refresh and onResume ask
 * CommunityViewModel for data. ScreenContent collects the view model's flows and runs effects that
 * copy loaded posts into the details state, toggle the activity's loading indicator, and write
 * unknownErrorResource back into the flow after handling a result. Removal and mark-as-sold share
 * postStatusState, and markingSold chooses which effect reads it. Outcomes leave the screen
 * through refreshParent's fragment result and popFragment.
 */
package app.community.ui2

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.auth.viewmodel.AuthViewModel
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.community.model.MarketplaceSettings
import com.jalletia.one.community.model.PostDetails
import com.jalletia.one.community.model.domain.BlackListState
import com.jalletia.one.community.viewmodel.CommunityViewModel
import com.jalletia.one.config.viewmodel.ConfigViewModel
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.fragment.BaseFragment
import com.jalletia.one.view.fragment.community.data.CommunityUiStateViewModel
import app.ui.CommunityFragment
import android.app.AlertDialog
import app.callbacks3.MarketplaceFragment
import com.jalletia.one.community.model.MarketplaceRemovalRequest
import com.jalletia.one.view.fragment.ResultHandler
import com.jalletia.one.view.fragment.community.market.chat.ChatFragment
import app.theme2.AppTheme
import app.util.getParcelableCompat
import app.util.getParcelableListCompat
import app.util.ResourceUtils.isUnknownError
import app.util.unknownErrorResource
import res.StringResIds
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import io.github.oshai.kotlinlogging.KLogger
import io.github.oshai.kotlinlogging.KotlinLogging

/**
 * Displays the details of a community marketplace post.
 *
 * **States:**
 * - Loading progress (while fetching detailed post data)
 * - Error states
 * - Loaded content
 * - Deleted post handling (navigates back after deletion completes)
 */
@AndroidEntryPoint
class PostDetailFragment : InjectableFragment(), CommunityFragment.CommunityTabHost {

    /**
     * Argument keys for this fragment. The editor bundle built in onEdit uses string literals with
     * the same values as three of these keys.
     */
    companion object {
        private const val ARG_DETAILS = "ARG_DETAILS"
        private const val ARG_SETTINGS = "ARG_SETTINGS"
        private const val ARG_CATEGORIES = "ARG_CATEGORIES"
        private const val ARG_REPORT_REASONS = "ARG_REPORT_REASONS"
        private const val ARG_FROM_CHAT_PAGE = "ARG_FROM_CHAT_PAGE"


        /**
         * Fragment-result keys that onCreate listens on. A result under either key reloads the
         * post through refresh.
         */
        private const val FRAGMENT_PM = "PostEditorFragment#FRAGMENT_RESULT"
        private const val FRAGMENT_REPORT_AD = "ReportPostFragment#FRAGMENT_RESULT"
    }

    val logger: KLogger = KotlinLogging.logger {}

    /**
     * Compose state for the post on screen. It starts as PostDetails(0L) until onCreate stores the
     * argument post. PostDetailsScreen reads details.value, so every setDetails call recomposes
     * the screen.
     */
    val details = mutableStateOf(PostDetails(0L))

    /**
     * Set once in onCreate. It chooses between the own-post and public-post flows in refresh,
     * ScreenContent and PostDetailsEffect.
     */
    private var isOwner = false
    /**
     * Sent to the listing screen by refreshParent. It becomes true after any delete or mark-sold
     * result, success or failure, and nothing here sets it back to false.
     */
    var shouldRefresh = false
    private var categories: List<SystemData>? = null
    var reportReasons: List<SystemData>? = null
    private var settings: MarketplaceSettings? = null
    private var fromChatPage: Boolean = false
    /**
     * Backed by Compose state, so PostDetailsScreen recomposes when BlackListEffect or
     * onResumeFromPoppedFragment assigns it.
     */
    var blacklistState by mutableStateOf<BlackListState?>(null)


    override fun getMainActivity(): MainActivity? {
        return activity as? MainActivity
    }

    private val authViewModel: AuthViewModel by viewModels()
    val communityViewModel: CommunityViewModel by viewModels()
    private val configViewModel: ConfigViewModel by viewModels()
    val uiStateViewModel: CommunityUiStateViewModel by viewModels()

    @Inject
    lateinit var prefs: SharedPreferences

    @Inject
    lateinit var dispatchers: app.util.DispatcherProvider

    /**
     * Screen name, with the post title in place of "<name>".
     * Format: "marketplace_{postTitle}_page_view"
     */
    override fun getScreenName(): String = ("marketplace_<name>_page_view").replace(
        "<name>",
        getDetails().title ?: ""
    )

    override fun onConfigureTitleBar() {
        getMainActivity()?.setSubtitle(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This call comes before the argument checks, so the pop result is already set when the
        // missing-details branch below returns early.
        setPopResult(bundleOf("KEY_REFRESH_LIST" to true))

        settings = arguments?.getParcelableCompat(ARG_SETTINGS, MarketplaceSettings::class.java)
        // getBoolean gives false for an absent key; the elvis only covers a null arguments bundle.
        fromChatPage = arguments?.getBoolean(ARG_FROM_CHAT_PAGE) ?: false

        // Registered with this fragment as lifecycle owner and enabled from the start. It notifies
        // the listing screen with the current shouldRefresh, flags the shared UI state for refresh
        // and pops. onClose in ScreenContent goes through this same dispatcher, so the close
        // button takes this path too.
        getMainActivity()?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                logger.debug { "handleOnBackPressed" }
                refreshParent()
                uiStateViewModel.setRefreshRequired(true)
                getMainActivity()?.popFragment(null)
            }
        })

        // A report result only triggers a reload of the post; its bundle is ignored.
        setFragmentResultListener(FRAGMENT_REPORT_AD) { _, _ ->
            refresh()
        }

        // Returning from the editor shows its updated details (PostEditorResultListener) and reloads the post.
        setFragmentResultListener(FRAGMENT_PM) { key, result ->
            PostEditorResultListener(this)(key, result)
            refresh()
        }

        // Without a PostDetails argument nothing can be shown. The fragment shows an error, marks
        // a refresh as required, pops, and returns before isOwner and the lists are set.
        val details = arguments?.getParcelableCompat(ARG_DETAILS, PostDetails::class.java) ?: run {
            showErrorSnackbar(null)
            uiStateViewModel.setRefreshRequired(true)
            getMainActivity()?.popFragment(null)
            return
        }
        // For example, applicantUserId 42 with a signed-in user id of 42 makes isOwner true, so
        // refresh calls fetchOwnPostDetails and ScreenContent collects ownPostDetails.
        isOwner = details.applicantUserId == authViewModel.repository.getUserId()
        setDetails(details)

        // Both lists are passed on unchanged to the editor (categories) and to the chat screen
        // (both).
        categories = arguments?.getParcelableListCompat(ARG_CATEGORIES, SystemData::class.java)!!

        reportReasons = arguments?.getParcelableListCompat(ARG_REPORT_REASONS, SystemData::class.java)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // fetchFcmToken only launches loadCurrentUser. It runs here, in onResume and on return
        // from a popped fragment.
        fetchFcmToken()
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view's lifecycle is destroyed, so the
            // LaunchedEffects below stop with the view, not with the fragment.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                ScreenContent()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        fetchFcmToken()
        // Reloads the office centre on every resume from the details currently held. A missing
        // centre id or applicant id is sent as 0L.
        communityViewModel.fetchCentre(
            getDetails().officeCentre?.id ?: 0L,
            getDetails().applicantUserId ?: 0L
        )
    }

    override fun onResumeFromPoppedFragment(data: Bundle?) {
        super.onResumeFromPoppedFragment(data)

        fetchFcmToken()
        // A returning screen can report "pendingModeration". The screen then shows a
        // non-blacklisted state with the PENDING_MODERATION reason until BlackListEffect receives
        // a changed blacklist resource.
        if (data?.getBoolean("pendingModeration") ?: false) {
            blacklistState = BlackListState(false, reasons = listOf("PENDING_MODERATION"))
        }
    }


    /**
     * The result arrives in ownPostDetails or postDetails, which ScreenContent collects and
     * PostDetailsEffect applies.
     */
    override fun refresh() {
        if (isOwner) {
            communityViewModel.fetchOwnPostDetails(getDetails().id)
            return
        }
        communityViewModel.fetchPostDetails(getDetails().id)
    }

    @Composable
    private fun ScreenContent() {
        // isOwner does not change after onCreate, so the collected flow stays the same across
        // recompositions.
        val postDetails: Resource<PostDetails> = if (isOwner) {
            communityViewModel.ownPostDetails.collectAsState().value
        } else {
            communityViewModel.postDetails.collectAsState().value
        }
        val blackList: Resource<BlackListState> = communityViewModel.blackListState.collectAsState().value
        // Sits outside AppTheme, so the blacklist state is applied whatever the theme content
        // does.
        BlackListEffect(blackList) { blacklistState = it }
        AppTheme(null, false) {
            PostDetailsEffect(postDetails)
            val statusResult = communityViewModel.postStatusState.collectAsState().value
            // markingSold is a plain field, not state, so it is read on the next recomposition.
            // onMarkAsSold sets it to true before calling removeListing, and onRemove sets it to
            // false before showing the dialog, so the right effect handles the postStatusState
            // result.
            if (markingSold) MarkPostSoldEffect(statusResult) else DeletePostEffect(statusResult)
            PostDetailsScreen(
                details = details.value,
                currencyCode = configViewModel.repository.getConfig().defaultCurrency ?: "",
                currencySymbol = configViewModel.repository.getConfig().defaultCurrencySymbol ?: "",
                state = blacklistState,
                currentUserId = authViewModel.repository.getUserId(),
                onClose = { getMainActivity()?.onBackPressedDispatcher?.onBackPressed() },
                onEdit = { post ->
                    getMainActivity()?.navigateTo(MarketplaceFragment().apply {
                        // These literal keys equal this fragment's ARG_DETAILS, ARG_CATEGORIES and
                        // ARG_SETTINGS values.
                        arguments = bundleOf("ARG_DETAILS" to post, "ARG_CATEGORIES" to this@PostDetailFragment.categories, "ARG_SETTINGS" to settings)
                    })
                },
                onRemove = { post ->
                    markingSold = false
                    AlertDialog.Builder(requireContext()).setMessage(StringResIds.remove)
                        .setPositiveButton(StringResIds.yes, RemovePostClickListener(this, post))
                        .setNegativeButton(StringResIds.cancel, null).show()
                },
                onMarkAsSold = { post ->
                    markingSold = true
                    communityViewModel.removeListing(post.id, MarketplaceRemovalRequest("SOLD"))
                },
                onReport = { post -> ResultHandler(this, 1)(post) },
                onChat = { post ->
                    getMainActivity()?.navigateTo(ChatFragment.Factory.newInstance(
                        post.applicantUserFullName.orEmpty(), post, settings?.blacklistContactMessage,
                        categories.orEmpty(), reportReasons.orEmpty(), settings ?: MarketplaceSettings(0L), false,
                    ))
                },
                hideActions = fromChatPage,
            )
        }
    }

    /** Whether the pending status change is a mark-as-sold (else a removal); both answer in postStatusState. */
    private var markingSold = false

    /** Passes the loaded blacklist state on to [onStateChanged]. */
    @Composable
    fun BlackListEffect(resource: Resource<BlackListState>, onStateChanged: (BlackListState) -> Unit) {
        // Keyed on the resource, so it runs again only when a different value arrives. Resources
        // without data leave blacklistState as it is.
        LaunchedEffect(resource) {
            resource.data?.let(onStateChanged)
        }
    }

    /** Reacts to the result of deleting the post. */
    @Composable
    fun DeletePostEffect(resource: Resource<PostDetails>) {
        // Re-launched for each new postStatusState value while markingSold is false.
        LaunchedEffect(resource) {
            logger.debug { "deletePost: $resource" }
            when (resource.status) {
                Status.LOADING -> {
                    getMainActivity()?.showLoading()
                }
                Status.SUCCESS -> {
                    // Success values that isUnknownError flags are skipped without any side
                    // effect.
                    if (!isUnknownError(resource)) {
                        val data = resource.data
                        if (data != null) {
                            setDetails(data)
                        }
                        // Order matters here: the listing is told to reload before this screen
                        // pops, and loading is hidden before the pop.
                        shouldRefresh = true
                        refreshParent()
                        getMainActivity()?.showMessage(StringResIds.your_post_has_been_deleted)
                        // Writing the reset value back means this delete result is not applied
                        // again by a later recomposition.
                        communityViewModel.postStatusState.value = unknownErrorResource()
                        getMainActivity()?.hideLoading()
                        uiStateViewModel.setRefreshRequired(true)
                        getMainActivity()?.popFragment(null)
                    }
                }
                else -> {
                    // On failure the parent is still told to reload, but the screen stays open and
                    // shows the error message.
                    shouldRefresh = true
                    refreshParent()
                    communityViewModel.postStatusState.value = unknownErrorResource()
                    getMainActivity()?.hideLoading()
                    showErrorSnackbar(resource.message)
                }
            }
        }
    }

    /** Reacts to the result of loading the post details. */
    @Composable
    fun PostDetailsEffect(resource: Resource<PostDetails>) {
        // Shared by both detail flows; the reset at the end targets the flow that ScreenContent
        // chose by isOwner.
        LaunchedEffect(resource) {
            logger.debug { "postDetails: $resource" }
            when (resource.status) {
                Status.LOADING -> {
                    getMainActivity()?.showLoading()
                }
                Status.SUCCESS -> {
                    if (!isUnknownError(resource)) {
                        val data = resource.data
                        if (data != null) {
                            setDetails(data)
                        }
                        // Refetches the centre with the ids just loaded; if data is null, both ids
                        // are sent as 0L.
                        communityViewModel.fetchCentre(
                            data?.officeCentre?.id ?: 0L,
                            data?.applicantUserId ?: 0L
                        )
                        if (isOwner) {
                            communityViewModel.ownPostDetailsState.value = unknownErrorResource()
                        } else {
                            communityViewModel.postDetailsState.value = unknownErrorResource()
                        }
                        getMainActivity()?.hideLoading()
                    }
                }
                else -> {
                    if (isOwner) {
                        communityViewModel.ownPostDetailsState.value = unknownErrorResource()
                    } else {
                        communityViewModel.postDetailsState.value = unknownErrorResource()
                    }
                    getMainActivity()?.hideLoading()
                    showErrorSnackbar(resource.message)
                }
            }
        }
    }

    /** Reacts to the result of marking the post as sold or fulfilled. */
    @Composable
    fun MarkPostSoldEffect(resource: Resource<PostDetails>) {
        // Unlike DeletePostEffect, a successful mark-as-sold keeps the screen open and shows the
        // updated post.
        LaunchedEffect(resource) {
            logger.debug { "markPostSold: $resource" }
            when (resource.status) {
                Status.LOADING -> {
                    getMainActivity()?.showLoading()
                }
                Status.SUCCESS -> {
                    if (!isUnknownError(resource)) {
                        val data = resource.data
                        if (data != null) {
                            setDetails(data)
                            showSnackbar(
                                if (data.postCategory == "LOOKING_FOR") {
                                    StringResIds.your_post_has_been_marked_as_fulfilled
                                } else {
                                    StringResIds.your_post_has_been_marked_as_sold
                                }
                            )
                        }
                        shouldRefresh = true
                        refreshParent()
                        communityViewModel.postStatusState.value = unknownErrorResource()
                        getMainActivity()?.hideLoading()
                    }
                }
                else -> {
                    shouldRefresh = true
                    refreshParent()
                    communityViewModel.postStatusState.value = unknownErrorResource()
                    getMainActivity()?.hideLoading()
                    showErrorSnackbar(resource.message)
                }
            }
        }
    }

    /** Tells the listing screen whether it has to reload. */
    fun refreshParent() {
        logger.debug { "refreshParent: shouldRefresh=$shouldRefresh" }
        // The listing screen receives the current shouldRefresh under its own result key. This is
        // called from the back handler and from each status effect.
        setFragmentResult(
            "MainListingFragment#FRAGMENT_RESULT",
            bundleOf("MainListingFragment#KEY_SHOULD_REFRESH" to shouldRefresh)
        )
    }

    private fun getDetails(): PostDetails {
        return details.value
    }

    /**
     * Every write goes through the Compose state, so the screen recomposes with the new post.
     */
    internal fun setDetails(p: PostDetails) {
        details.value = p
    }

    private fun fetchFcmToken() {
        // Launched in lifecycleScope, so the load is cancelled when the fragment is destroyed.
        lifecycleScope.launch {
            communityViewModel.loadCurrentUser()
        }
    }
}
