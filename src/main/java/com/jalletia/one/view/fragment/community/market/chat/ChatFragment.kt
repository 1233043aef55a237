/*
 * Shows a chat about one marketplace post in a Compose view and keeps a chat subject (last
 * message, its timestamp, read flag) in step with the message list. onCreate reads the arguments
 * that Factory.newInstance stores. onResume starts ChatStateCollector and asks the view model for
 * the subject. Once the subject carries a chat token, chatContent loads the history and then
 * listens for new messages, putting each sent or received message at the head of chatItems. It
 * writes the updated subject back through updateChatSubject. A blacklist check can show
 * BlackListDialog, and closing that dialog pops the fragment off the back stack.
 */
package com.jalletia.one.view.fragment.community.market.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.blacklist.BlackListDialog
import app.community.ui2.openMarketplacePost
import session.getUserToken
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.auth.viewmodel.AuthViewModel
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.common.viewmodel.InMemoryCacheViewModel
import com.jalletia.one.community.constants.BlackListType
import com.jalletia.one.community.model.MarketplaceSettings
import com.jalletia.one.community.model.PostDetails
import com.jalletia.one.community.model.domain.BlackListState
import com.jalletia.one.community.model.domain.ChatMessage
import com.jalletia.one.community.model.domain.ChatSubject
import com.jalletia.one.community.viewmodel.CommunityViewModel
import com.jalletia.one.config.viewmodel.ConfigViewModel
import com.jalletia.one.profile.viewmodel.UserProfileViewModel
import com.jalletia.one.view.activity.MainActivity
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import res.R
import app.theme2.AppTheme
import app.util.DispatcherProvider
import app.util.getParcelableCompat
import app.util.getParcelableListCompat
import util.isCached
import androidx.compose.runtime.MutableState
import io.github.oshai.kotlinlogging.KotlinLogging
import rx.EventChannel
import androidx.compose.ui.platform.ViewCompositionStrategy

/**
 * Every lateinit field here except dispatchers is set in onCreate, so composition and onResume
 * must not run before it.
 */
class ChatFragment : BaseChatFragment() {

    @Inject
    lateinit var dispatchers: DispatcherProvider

    private lateinit var userName: String

    private lateinit var channelName: String

    lateinit var postDetails: PostDetails
    lateinit var categories: List<SystemData>
    lateinit var reportReasons: List<SystemData>
    lateinit var marketplaceSettings: MarketplaceSettings
    private var initialMessage: String? = null
    private val logger = KotlinLogging.logger {}
    private val authViewModel: AuthViewModel by viewModels()
    private val inMemoryCacheViewModel: InMemoryCacheViewModel by viewModels()
    val communityViewModel: CommunityViewModel by viewModels()
    private val userProfileViewModel: UserProfileViewModel by viewModels()
    private val configViewModel: ConfigViewModel by viewModels()
    private var showPostButton: Boolean? = true
    /**
     * Stays null until a subject is set through chatSubjectState. Each copy(...) below on a null
     * subject yields null, so nothing is stored through updateChatSubject until a subject exists.
     */
    private val chatSubject = mutableStateOf<ChatSubject.Content?>(null)
    /**
     * Holds messages newest first: inserts go to index 0, and the first element is taken as the
     * latest message.
     */
    private val chatItems = mutableStateListOf<ChatMessageItem2>()

    /** The chat's log (its logger) and its subject, as ChatStateCollector and SendMessageEffect name them. */
    val eventChannel = EventChannel(logger)
    /**
     * Returns the same state object, so a write through it recomposes chatContent and restarts the
     * effect keyed on the subject.
     */
    val chatSubjectState: MutableState<ChatSubject.Content?> get() = chatSubject

    /** The user's full name (userName), the sender name of a sent message. */
    val userFullName: String get() = userName

    @Composable
    @JvmName("observeBlockState")
    fun BlackListStateEffect(
        resource: Resource<BlackListState>?,
        onBlackListed: (Boolean) -> Unit
    ) {
        // Keyed on the resource, so it runs again for each new Resource the LiveData emits.
        LaunchedEffect(resource) {
            logger.debug { "Black list state: ${resource?.status}" }
            when (resource?.status) {
                Status.LOADING -> getHostActivity()?.showLoading()
                // A cached success keeps the loading indicator up while fresh data is awaited.
                // Only a fresh success decides the dialog, and it hides the indicator even when
                // data is null.
                Status.SUCCESS -> if (!resource.isCached()) {
                    resource.data?.let { data ->
                        onBlackListed(
                            data.blacklisted &&
                                data.blackListTypes?.contains(BlackListType.BLOCK_CHAT) == true
                        )
                    }
                    getHostActivity()?.hideLoading()
                } else {
                    getHostActivity()?.showLoading()
                }

                else -> getHostActivity()?.hideLoading()
            }
        }
    }

    @Composable
    fun chatContent(
        userId: Long,
        channelName: String,
        postDetails: PostDetails
    ) {
        val scope = rememberCoroutineScope()
        var showBlackListDialog by remember { mutableStateOf(false) }
        BlackListDialog(showBlackListDialog, initialMessage, BlackListType.BLOCK_CHAT) {
            showBlackListDialog = false
            parentFragmentManager.popBackStack()
        }

        // remember makes the blacklist LiveData get requested once per composition. A post without
        // an office centre is checked with id 0.
        val blackListState = remember {
            communityViewModel.getBlackListState(
                postDetails.officeCentre?.id ?: 0L,
                authViewModel.repository.getUserId()
            )
        }.observeAsState().value
        BlackListStateEffect(blackListState) { showBlackListDialog = it }

        val chatToken = remember { mutableStateOf("") }
        val messagesLoaded = remember { mutableStateOf(false) }

        // Loads the history once the chat subject provides a chat token
        LaunchedEffect(chatSubject.value) {
            // After the history has loaded, later subject changes trigger no new fetch. Before
            // that, each subject change that has a non-empty token triggers a fetch.
            if (!messagesLoaded.value) {
                val token = chatSubject.value?.chatToken
                if (!token.isNullOrEmpty()) {
                    chatToken.value = token
                    communityViewModel.fetchChatMessages(chatToken.value)
                }
                logger.debug { "Chat token set: ${chatToken.value.isNotEmpty()}" }
            }
        }

        val chatMessages = communityViewModel.chatMessages.collectAsState().value
        LaunchedEffect(chatMessages) {
            // Clears the list on every emission. A loading or cached result therefore shows an
            // empty list, and a fresh result replaces any messages inserted locally.
            chatItems.clear()
            if (chatMessages.status == Status.SUCCESS && !chatMessages.isCached()) {
                chatMessages.data?.let { data ->
                    chatItems.addAll(data.map { it.toChatItem() })
                }
                messagesLoaded.value = true
                // For a fresh result with no messages, latest is null, so the subject gets null
                // for its timestamp and last message but is still marked read.
                val latest = chatItems.firstOrNull()
                chatSubject.value = chatSubject.value?.copy(
                    lastMessageTimestamp = latest?.timestamp,
                    lastMessage = latest?.content?.message,
                    isRead = true
                )?.also {
                    logger.debug { "Chat subject updated: ${it.lastMessageTimestamp}" }
                    communityViewModel.updateChatSubject(it)
                }
            }
        }

        val sentMessage = remember { mutableStateOf<ChatMessage.Content?>(null) }

        AppTheme(null, false) {
            // A missing currency becomes an empty string. A missing symbol falls back to the
            // dollar_sign string resource.
            val defaultCurrency = configViewModel.repository.getConfig().defaultCurrency ?: ""
            val defaultCurrencySymbol = configViewModel.repository.getConfig().defaultCurrencySymbol
                ?: stringResource(R.string.dollar_sign)
            ChatScreen(
                userId,
                defaultCurrency,
                defaultCurrencySymbol,
                postDetails,
                channelName,
                chatItems,
                Modifier.windowInsetsPadding(WindowInsets.navigationBars),
                { parentFragmentManager.popBackStack() },
                {
                    getHostActivity()?.openMarketplacePost(
                        postDetails,
                        categories,
                        reportReasons,
                        marketplaceSettings
                    )
                },
                showPostButton ?: true
            ) { text: String ->
                scope.launch {
                    // createChatMessage is suspended in the composition's scope. Storing its
                    // result in sentMessage restarts the effect that inserts and sends the
                    // message.
                    sentMessage.value = communityViewModel.createChatMessage(
                        postDetails,
                        userId,
                        chatToken.value,
                        text
                    )
                }
            }
        }

        // Only non-null values do anything. This means the initial null run and recompositions
        // that keep the same message are no-ops.
        LaunchedEffect(sentMessage.value) {
            val message = sentMessage.value
            logger.debug { "Sent message: ${message?.timestamp}" }
            if (message != null) {
                // The message is shown before sendChatMessage is called, so it appears right away.
                chatItems.add(0, message.toChatItem())
                communityViewModel.sendChatMessage(message)
                chatSubject.value = chatSubject.value?.copy(
                    lastMessageTimestamp = message.timestamp,
                    lastMessage = message.chatPayload?.message,
                    isRead = true
                )?.also {
                    logger.debug { "Chat subject updated: ${it.lastMessageTimestamp}" }
                    communityViewModel.updateChatSubject(it)
                }
            }
        }

        // Listens for incoming messages once the history has been loaded
        LaunchedEffect(messagesLoaded.value) {
            // messagesLoaded is only ever set to true here, so the subscription is opened once,
            // after the first fresh history result.
            if (messagesLoaded.value) {
                // The collection runs in the rememberCoroutineScope scope, not the effect's scope,
                // so it lasts until chatContent leaves composition. A missing user token is passed
                // as an empty string.
                scope.launch {
                    communityViewModel.repository.observeChatMessages(
                        inMemoryCacheViewModel.getUserToken() ?: "",
                        chatToken.value,
                        getString(R.string.firebase_url)
                    )
                        .distinctUntilChanged()
                        .collectLatest { message ->
                            logger.debug { "Incoming chat message: ${message::class.simpleName}" }
                            (message as? ChatMessage.Content)?.let { content ->
                                val item = content.toChatItem()
                                // Only ChatMessage.Content emissions are shown. Other message
                                // types are logged and dropped, and distinctUntilChanged drops an
                                // emission equal to the one before it.
                                chatItems.add(0, item)
                                chatSubject.value = chatSubject.value?.copy(
                                    lastMessageTimestamp = item.timestamp,
                                    lastMessage = item.content?.message,
                                    isRead = true
                                )?.also {
                                    logger.debug { "Chat subject updated: ${it.lastMessageTimestamp}" }
                                    communityViewModel.updateChatSubject(it)
                                }
                            }
                        }
                }
            }
        }
    }

    /**
     * Returns null when the fragment is detached or hosted by another activity, and every caller
     * then skips its call.
     */
    override fun getHostActivity(): MainActivity? = activity as? MainActivity

    /** The host as MainActivity (getHostActivity), the type ChatLogSupplier takes it as. */
    override fun getMainActivity(): MainActivity? = getHostActivity()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userName = userProfileViewModel.repository.getUserProfile()?.fullName.orEmpty()
        // Each !! throws if its argument is missing, so the fragment has to be built through
        // Factory.newInstance. The user name falls back to an empty string when there is no
        // profile.
        channelName = arguments?.getString("ARG_CHANNEL_NAME")!!
        postDetails = arguments?.getParcelableCompat("ARG_POST_DETAILS", PostDetails::class.java)!!
        initialMessage = arguments?.getString("ARG_MESSAGE")
        // Bundle.getBoolean returns the given default (true) when the key is missing or holds null.
        showPostButton = arguments?.getBoolean("ARG_POST_BUTTON", true)
        marketplaceSettings = arguments?.getParcelableCompat("ARG_SETTINGS", MarketplaceSettings::class.java)!!
        categories = arguments?.getParcelableListCompat("ARG_CATEGORIES", SystemData::class.java)!!
        reportReasons = arguments?.getParcelableListCompat("ARG_REPORT_REASONS", SystemData::class.java)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext())
        .apply {
            // Passing false here makes the ComposeView not consume window insets, leaving them for
            // the navigation-bar padding given to ChatScreen.
            setTag(androidx.compose.ui.R.id.consume_window_insets_tag, false)
            // The composition is disposed when the view's lifecycle is destroyed, which ends the
            // collections launched in its scope.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                chatContent(
                    userId = authViewModel.repository.getUserId(),
                    channelName = channelName,
                    postDetails = postDetails
                )
            }
        }

    override fun onResume() {
        super.onResume()
        // The wait for the subject starts before the fetch is triggered, so the fetched subject is
        // not missed.
        // ChatStateCollector takes the fetched subject, or builds and stores a new one for a new chat.
        lifecycleScope.launch { ChatStateCollector(this@ChatFragment).invoke(this) }
        // Runs on every resume, so each return to the fragment starts a new collector and a new
        // subject fetch.
        communityViewModel.fetchChatSubject(postDetails.id)
    }

    override fun onConfigureTitleBar() {
        // ChatScreen draws its own back button, so the host's title bar is hidden.
        getHostActivity()?.hideTitleBar()
    }

    object Factory {

        fun newInstance(
            channelName: String,
            postDetails: PostDetails,
            message: String?,
            categories: List<SystemData>,
            reportReasons: List<SystemData>,
            marketplaceSettings: MarketplaceSettings,
            showPostButton: Boolean?
        ) = ChatFragment().apply {
            // Keys must match the ones onCreate reads. A null message or showPostButton is stored
            // as a null entry, and onCreate reads it back as a null message or a visible post
            // button.
            arguments = bundleOf(
                "ARG_CHANNEL_NAME" to channelName,
                "ARG_POST_DETAILS" to postDetails,
                "ARG_MESSAGE" to message,
                "ARG_CATEGORIES" to categories,
                "ARG_REPORT_REASONS" to reportReasons,
                "ARG_SETTINGS" to marketplaceSettings,
                "ARG_POST_BUTTON" to showPostButton
            )
        }
    }
}
