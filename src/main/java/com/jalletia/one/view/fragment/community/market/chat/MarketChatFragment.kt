/*
 * Shows a Compose screen that lists chats and opens post details, with settings, categories and
 * report reasons taken from the fragment arguments. onCreate reads those arguments, and
 * onCreateView hosts Content in a ComposeView. Content collects the chat and post-detail flows
 * from communityViewModel and keys LaunchedEffects on the chats resource, on the loaded flag and
 * on the selected id, so each helper reruns when its input changes. The sort choice, loaded flag
 * and selection are remembered states shared between those helpers and ChatScreenContentLambda.
 * Resuming, or returning from a popped fragment, asks communityViewModel to refresh.
 */
package com.jalletia.one.view.fragment.community.market.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.common.viewmodel.InMemoryCacheViewModel
import com.jalletia.one.community.model.MarketplaceSettings
import com.jalletia.one.community.model.PostDetails
import com.jalletia.one.community.viewmodel.CommunityViewModel
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.fragment.community.data.CommunityUiStateViewModel
import rx.LazyFactory
import app.ui.CommunityFragment.CommunityTabHost
import app.theme2.AppTheme
import app.util.DispatcherProvider
import app.util.ResourceUtils
import app.util.getParcelableCompat
import app.util.getParcelableListCompat

class MarketChatFragment : ChatFragmentInjectionBase(), CommunityTabHost {

    /**
     * Scoped to this fragment by viewModels(); Content reads the saved sort order from it under
     * "global#KEY_CHAT_SORTING".
     */
    val cacheViewModel: InMemoryCacheViewModel by viewModels()
    /** The cache that holds the signed-in user's token (session.userTokenOf / getUserToken). */
    val userSession: InMemoryCacheViewModel get() = cacheViewModel

    val communityViewModel: CommunityViewModel by viewModels()
    val uiStateViewModel: CommunityUiStateViewModel by viewModels()

    var message: String? = null
    lateinit var settings: MarketplaceSettings
    lateinit var categories: List<SystemData>
    lateinit var reportReasons: List<SystemData>
    lateinit var dialogState: DispatcherProvider

    /**
     * Being a SnapshotStateList, changes to it recompose any composable that reads it; chats and
     * chatItems return this same instance.
     */
    val popResults = SnapshotStateList<SubjectDetails>()
    /** The chat list under the names its loaders and handlers read it by. */
    val chats get() = popResults
    val chatItems get() = popResults

    val eventSink = LazyFactory.create {}

    override fun onConfigureTitleBar() {
        mainActivity?.observeUiState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setPopResult(bundleOf("KEY_REFRESH_LIST" to true))

        message = arguments?.getString("ARG_MESSAGE")
        // The !! throws if an argument is absent, so every lateinit field below is set before
        // onCreateView runs.
        settings = arguments?.getParcelableCompat("ARG_SETTINGS", MarketplaceSettings::class.java)!!
        categories = arguments?.getParcelableListCompat("ARG_CATEGORIES", SystemData::class.java)!!
        reportReasons = arguments?.getParcelableListCompat("ARG_REPORT_REASONS", SystemData::class.java)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(context = requireContext()).apply {
            // The composition is disposed with the fragment's view, not the fragment, so a
            // recreated view builds a fresh composition.
            setViewCompositionStrategy(
                strategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent { this@MarketChatFragment.Content() }
        }
    }

    override fun onResume() {
        super.onResume()
        communityViewModel.refresh()
    }

    override fun onResumeFromPoppedFragment(savedInstanceState: Bundle?) {
        super.onResumeFromPoppedFragment(savedInstanceState)
        communityViewModel.refresh()
    }

    @Composable
    fun RenderPostDetails(
        resource: Resource<PostDetails>,
        processResult: (PostDetails) -> Unit
    ) {
        // Keyed on the resource, so each new Resource instance cancels the running block and
        // starts it again.
        LaunchedEffect(resource) {
            eventSink.emit { resource }
            when (resource.status) {
                Status.LOADING -> {
                    mainActivity?.showLoading()
                }

                Status.SUCCESS -> {
                    // A SUCCESS that isUnknownError flags skips this block, so hideLoading is not
                    // called for it.
                    if (!ResourceUtils.isUnknownError(resource)) {
                        resource.data?.let { data ->
                            processResult(data)
                            // Once processResult has run, the consumed details in postDetailsState
                            // are replaced with the unknown-error placeholder.
                            communityViewModel.postDetailsState.value = ResourceUtils.unknownErrorResource()
                        }
                        mainActivity?.hideLoading()
                    }
                }

                else -> {
                    // Failed loads still hand an empty post to the caller
                    processResult(PostDetails(0L))
                    communityViewModel.postDetailsState.value = ResourceUtils.unknownErrorResource()
                    mainActivity?.hideLoading()
                }
            }
        }
    }

    @Composable
    fun Content() {
        val hasActiveCommunity = uiStateViewModel.uiState.collectAsState()
        val coroutineScope = rememberCoroutineScope()
        // Read once for the life of this composition; a null entry falls back to NEWEST_TO_OLDEST,
        // while a stored value of another type makes the cast throw.
        val currentSort = remember { mutableStateOf(cacheViewModel["global#KEY_CHAT_SORTING"] as ChatSort? ?: ChatSort.NEWEST_TO_OLDEST) }
        val chatLoaded = remember { mutableStateOf(false) }
        val selectionState = remember { mutableStateOf(0L) }
        // Reading value here recomposes Content on every emission, and the effect below restarts
        // ChatListLoader only when the resource instance changes.
        val chats = communityViewModel.chats.collectAsState().value
        LaunchedEffect(chats) {
            ChatListLoader(
                fragment = this@MarketChatFragment,
                resource = chats,
                sortState = currentSort,
                loadedState = chatLoaded
            ).invoke(this)
        }
        val selectedName = remember { mutableStateOf<SubjectDetails?>(null) }
        AppTheme(null, false) {
            ChatScreenContentLambda(this@MarketChatFragment, currentSort, selectedName, selectionState)()
        }
        // Runs again whenever chatLoaded flips, for example from false to true after
        // ChatListLoader sets it.
        LaunchedEffect(chatLoaded.value) {
            ChatEffectCoroutine(this@MarketChatFragment, coroutineScope, chatLoaded, hasActiveCommunity, currentSort).start()
        }
        // selectionState starts at 0L, so this runs once at first composition and again for each
        // new id.
        LaunchedEffect(selectionState.value) {
            SubjectIdEffect(this@MarketChatFragment, selectionState).invoke(this)
        }
        val postDetailsResult by communityViewModel.postDetails.collectAsState()
        // PostDetailsSubmitHandler gets the same selection and selectedName states that the screen
        // content and SubjectIdEffect use.
        RenderPostDetails(postDetailsResult, PostDetailsSubmitHandler(this@MarketChatFragment, selectionState, selectedName))
    }

    /**
     * Returns null when another activity hosts the fragment, so every mainActivity?. call here is
     * skipped.
     */
    override fun getMainActivity(): MainActivity? = activity as? MainActivity

}
