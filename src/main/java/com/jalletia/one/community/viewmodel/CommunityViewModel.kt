/*
 * Gives the UI one holder for community features: marketplace posts, events, promotions, chat and
 * blacklist checks. Results reach the UI in two ways. Fire-and-forget methods write into StateFlow
 * fields that screens collect. Other methods return a fresh MutableLiveData at once and fill it
 * from a coroutine in viewModelScope. Many calls hand this ViewModel to helper job classes, which
 * reach the repository, session and event queue through the accessors it exposes. Shared state
 * runs between calls: searchText and categoryCodes shape every load(), the current chatSubject
 * decides who createChatMessage addresses and what awaitChatSubject returns, and blacklist results
 * are kept in persistentCache under this owner's namespace.
 */
package com.jalletia.one.community.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.DispatcherProvider
import app.util.toResource
import app.util.unknownErrorResource
import auth.AuthRepository
import app.diagnostics.PreferenceOwner
import rx.EventChannel
import rx.LazyFactory
import com.google.gson.Gson
import com.jalletia.common.model.Resource
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.community.model.EventTimeslotParticipationInfo
import com.jalletia.one.community.model.MarketplaceSettings
import com.jalletia.one.community.model.PostDetails
import com.jalletia.one.community.model.PromotionInfo
import com.jalletia.one.community.model.PromotionRedemptionRequest
import com.jalletia.one.community.model.domain.BlackListState
import com.jalletia.one.community.model.domain.ChatMessage
import com.jalletia.one.community.model.domain.ChatSubject
import com.jalletia.one.community.model.domain.RetailStoreValidationResult
import app.community.events.EventParticipationFetcher
import app.community.events.BlackListStateLoader
import app.community.events.EventInfoJob
import app.community.events.EventListLoader
import app.community.events.EventTimeslotParticipationAction
import app.community.events.EventTimeslotsLoader
import app.community.events.FetchMarketplacePosts
import app.community.events.LoadSettingsCoroutine
import app.community.events.MarketplaceCategoryFetcher
import app.community.events.MarketplacePostJob
import app.community.events.MarketplacePostJob2
import app.community.events.PromotionLoader2
import app.community.events.PromotionRedemptionAction
import app.community.events.RemoveListingCoroutine
import app.community.events.ReportPostCoroutine
import app.community.events.RetailStoreFetcher
import app.community.events.reportReasonListLoader
import app.ui.CommunityFilter
import app.util.fetchIntoStateFlow
import app.util.initializeResource
import com.jalletia.one.common.constants.SortOrder
import com.jalletia.one.community.constants.EventSorting
import com.jalletia.one.community.constants.PromoSorting
import com.jalletia.one.community.model.EventInfo
import com.jalletia.one.community.model.EventTimeslotInfo
import com.jalletia.one.community.model.MarketplacePostRequest
import com.jalletia.one.community.model.MarketplaceRemovalRequest
import com.jalletia.one.community.model.MarketplaceReportRequest
import com.jalletia.one.community.model.PromotionRedemptionInfo
import com.jalletia.one.community.model.domain.OpcRetailStore
import app.community.events.PromotionLoader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import app.chat.sync.ChatRepositoryImpl
import app.community.events.sendChatMessageState
import com.jalletia.one.community.model.domain.ChatPayload
import com.jalletia.one.community.model.dto.ChatMessageDto
import app.cart.service.CommunityService
import app.store.KeyValueStore

/**
 * Each method picks dispatchers.main or dispatchers.io itself. The two caches back the
 * PreferenceOwner members below, where persistentCache is also read and written directly by
 * checkBlackListState.
 */
class CommunityViewModel(
    val dispatchers: DispatcherProvider,
    val repository: CommunityService,
    private val authRepository: AuthRepository,
    private val persistentCache: SharedPreferences,
    private val volatileCache: KeyValueStore
) : ViewModel(), PreferenceOwner {

    /**
     * Computed on every read; checkBlackListState builds its preference key from it, so a
     * different value would read and write a different stored map.
     */
    override val namespace: String get() = PreferenceOwner.Names.qualifiedNameOf(this)
    override val preferences: SharedPreferences get() = persistentCache
    override val keyStore: KeyValueStore get() = volatileCache

    /**
     * Built with an empty block; validateRedemption sends each validation result through it, and
     * helper jobs reach it as eventQueue.
     */
    private val eventChannel: EventChannel = LazyFactory.create {}

    /**
     * Every state flow here starts from unknownErrorResource() and keeps that value until some
     * method publishes into it.
     */
    private val mutableSystemData = MutableStateFlow<Resource<List<SystemData>>>(unknownErrorResource())
    val systemData = mutableSystemData.asStateFlow()

    private val mutableSystemDataSecondary = MutableStateFlow<Resource<List<SystemData>>>(unknownErrorResource())
    val systemDataSecondary = mutableSystemDataSecondary.asStateFlow()

    private val mutablePostList = MutableStateFlow<Resource<List<PostDetails>>>(unknownErrorResource())
    val postList = mutablePostList.asStateFlow()

    private val mutablePostDetails = MutableStateFlow<Resource<PostDetails>>(unknownErrorResource())
    /**
     * Unlike its neighbours, this exposes the MutableStateFlow itself, so code outside the class
     * can write it too, as postDetailsState also allows.
     */
    val postDetails = mutablePostDetails

    private val mutableSystemDataTertiary = MutableStateFlow<Resource<List<SystemData>>>(unknownErrorResource())
    val systemDataTertiary = mutableSystemDataTertiary.asStateFlow()

    private val mutablePostDetailsSecond = MutableStateFlow<Resource<PostDetails>>(unknownErrorResource())
    val postDetailsSecond = mutablePostDetailsSecond.asStateFlow()

    private val mutablePostDetailsThird = MutableStateFlow<Resource<PostDetails>>(unknownErrorResource())
    val postDetailsThird = mutablePostDetailsThird.asStateFlow()

    private val mutablePostDetailsFourth = MutableStateFlow<Resource<PostDetails>>(unknownErrorResource())
    val postDetailsFourth = mutablePostDetailsFourth.asStateFlow()

    private val mutablePostDetailsFifth = MutableStateFlow<Resource<PostDetails>>(unknownErrorResource())
    val postDetailsFifth = mutablePostDetailsFifth.asStateFlow()

    private val mutablePostDetailsSixth = MutableStateFlow<Resource<PostDetails>>(unknownErrorResource())
    val postDetailsSixth = mutablePostDetailsSixth.asStateFlow()

    private val mutablePostDetailsSeventh = MutableStateFlow<Resource<PostDetails>>(unknownErrorResource())
    val postDetailsSeventh = mutablePostDetailsSeventh.asStateFlow()

    private val mutableMarketplaceSettings = MutableStateFlow<Resource<MarketplaceSettings>>(unknownErrorResource())
    val marketplaceSettings = mutableMarketplaceSettings.asStateFlow()

    private val mutableMarketplaceString = MutableStateFlow<Resource<String>>(unknownErrorResource())
    val marketplaceString = mutableMarketplaceString.asStateFlow()
    /** The custom token for Firebase sign-in, the one Resource<String> state here (MainActivity collects it). */
    val firebaseTokenState get() = marketplaceString

    private val mutableUnitResult = MutableStateFlow<Resource<Unit>>(unknownErrorResource())
    val unitResult = mutableUnitResult.asStateFlow()

    /**
     * Public and mutable; setChatSubject and fetchChatSubject write it, and createChatMessage and
     * awaitChatSubject read it.
     */
    val mutableChatSubject = MutableStateFlow<Resource<ChatSubject>>(unknownErrorResource())
    val chatSubject = mutableChatSubject.asStateFlow()

    private val mutableChatSubjectContents = MutableStateFlow<Resource<List<ChatSubject.Content>>>(unknownErrorResource())
    val chatSubjectContents = mutableChatSubjectContents.asStateFlow()

    private val mutableChatMessages = MutableStateFlow<Resource<List<ChatMessage.Content>>>(unknownErrorResource())
    val chatMessages = mutableChatMessages.asStateFlow()

    private val mutableBlackListState = MutableStateFlow<Resource<BlackListState>>(unknownErrorResource())
    val blackListState = mutableBlackListState.asStateFlow()

    /**
     * Each call returns its own LiveData, which nothing else holds, so the caller has to observe
     * the returned object; PromotionLoader fills it on the main dispatcher.
     */
    fun loadPromotion(promotionId: Long) = MutableLiveData<Resource<PromotionInfo>>().also {
        viewModelScope.launch(dispatchers.main) { PromotionLoader(it, this@CommunityViewModel, promotionId).load() }
    }

    fun loadChatSubjects() {
        // If fetchUnreadChats throws, the exception is caught and chatSubjectContents keeps
        // whatever value it had before.
        viewModelScope.launch(dispatchers.io) {
            try {
                mutableChatSubjectContents.value = Resource.success(repository.fetchUnreadChats())
            } catch (e: Exception) {
            }
        }
    }

    fun updateChatSubject(subject: ChatSubject.Content) {
        // Nothing is published back, so the caller gets no result or error from this write.
        viewModelScope.launch(dispatchers.io) {
            repository.updateChatSubject(subject)
        }
    }

    /** Stores a new chat subject (ChatStateCollector), as updateChatSubject stores a changed one. */
    fun addChatSubject(subject: ChatSubject.Content) = updateChatSubject(subject)

    /**
     * The remark is passed through to EventParticipationFetcher together with the event id, and
     * the fetcher fills the returned LiveData.
     */
    fun cancelParticipation(eventId: Long, cancellationRemark: String) =
        MutableLiveData<Resource<EventTimeslotParticipationInfo>>()
            .also {
                viewModelScope.launch(dispatchers.main) {
                    EventParticipationFetcher(it, this@CommunityViewModel, eventId, cancellationRemark).fetch()
                }
            }

    fun validateRedemption(request: PromotionRedemptionRequest)
            : LiveData<Resource<RetailStoreValidationResult>> =
        MutableLiveData<Resource<RetailStoreValidationResult>>().also { result ->
            viewModelScope.launch(dispatchers.io) {
                // The loading state is posted before the request, so an observer sees it while the
                // check is under way.
                val resource = Resource.loading<RetailStoreValidationResult>(null)
                // postValue rather than setValue, because this coroutine runs on the io dispatcher
                // and LiveData.setValue may only be called on the main thread.
                result.postValue(resource)
                initializeResource(result, null) {
                    val validation = repository.checkRedemption(request).toResource()
                    // The result goes to eventChannel before it is posted to the LiveData, so
                    // queue listeners get it no later than observers of the returned object.
                    eventChannel.send { validation }
                    result.postValue(validation)
                }
            }
        }

    fun checkBlackListState(senderId: Long, receiverId: Long) {
        viewModelScope.launch(dispatchers.io) {
            // One entry per ordered pair, for example sender 5 and receiver 9 give "5-9", while 9
            // and 5 give a separate "9-5".
            val cacheKey = "${senderId}-${receiverId}"
            // MutableStateFlow can be written from the io dispatcher, unlike LiveData.setValue.
            mutableBlackListState.value = Resource.loading(null)
            fetchIntoStateFlow(mutableBlackListState) {
                val resource = repository.fetchEventPage(senderId, receiverId).toResource()
                // The state is stored per sender/receiver pair under a namespaced preference key
                val cached = persistentCache.getString("_#_${namespace}_#_checkUserBlackListState", null)
                    ?.let { Gson().fromJson(it, Map::class.java) } ?: emptyMap<Any?, Any?>()
                // The stored JSON map is copied into a HashMap so other pairs stay, and only this
                // pair's entry is added or replaced; when nothing is stored yet, the copy starts
                // empty.
                val data = HashMap<Any?, Any?>(cached)
                data[cacheKey] = resource.data
                val editor = persistentCache.edit()
                editor.putString(
                    "_#_${namespace}_#_checkUserBlackListState",
                    Gson().toJson(data)
                ).apply()
                editor.apply()
                // The flow is updated only after the map has been written back to the preferences.
                mutableBlackListState.value = resource
            }
        }
    }

    /**
     * These accessors let the helper job classes, which receive this ViewModel, reach the service,
     * the session and the event queue; communityService and service both return the same
     * repository.
     */
    val communityService: CommunityService get() = repository
    val service: CommunityService get() = repository
    val session: AuthRepository get() = authRepository
    val eventQueue: EventChannel get() = eventChannel

    /** The marketplace feed of the office centre, filtered by the search text. */
    val postsFlow get() = postList
    /**
     * A null value means no filter; applyFilter sets these, and every load() passes their current
     * values.
     */
    private var searchText: String? = null
    private var categoryCodes: List<String>? = null

    val postDetailsState get() = mutablePostDetails
    val ownPostDetailsState get() = mutablePostDetailsSecond
    val ownPostDetails get() = postDetailsSecond
    val removeState get() = mutablePostDetailsThird
    val postStatusState get() = mutablePostDetailsThird
    val marketplacePostState get() = mutablePostDetailsFourth
    val reportState get() = mutablePostDetailsFifth
    val mutableReportResult get() = mutablePostDetailsFifth
    val reportResult get() = postDetailsFifth
    val stateFlow get() = mutablePostDetailsSixth
    val byIdState get() = mutableMarketplaceSettings
    /**
     * These flows are created public and mutable, so code outside this class writes them.
     */
    val eventGroupState = MutableStateFlow<Resource<List<EventInfo>>>(unknownErrorResource())
    val promoCountState = MutableStateFlow<Resource<ChatSubject>>(unknownErrorResource())
    val accountFlow = MutableStateFlow<Resource<List<ChatMessage?>>>(unknownErrorResource())
    val chatHistoryFlow = MutableStateFlow<Resource<List<PostDetails>>>(unknownErrorResource())
    val detailFlow = MutableStateFlow<Resource<PromotionInfo>>(unknownErrorResource())
    val chatMessageFlow = MutableStateFlow<Resource<Unit>>(unknownErrorResource())
    val chats get() = chatSubjectContents

    fun load() {
        // Runs on main because LiveData.observeForever must be called on the main thread.
        viewModelScope.launch(dispatchers.main) {
            // Gives an empty list when the user has no office centre id, and a one-element list
            // otherwise.
            val centreId = listOfNotNull(authRepository.getOfficeCentreId())
            val liveData = MutableLiveData<Resource<List<PostDetails>>>()
            // Bridges the throwaway LiveData that FetchMarketplacePosts writes into the postList
            // StateFlow.
            val observer = androidx.lifecycle.Observer<Resource<List<PostDetails>>> { mutablePostList.value = it }
            liveData.observeForever(observer)
            FetchMarketplacePosts(centreId, categoryCodes, searchText, SortOrder.DESCENDING.value, this@CommunityViewModel, liveData)()
            // The observer is removed once the fetcher call returns, so the temporary LiveData
            // holds no reference to this ViewModel's flow afterwards.
            liveData.removeObserver(observer)
        }
    }

    /** Reloads the chats of the marketplace (the chat list and the unread count). */
    fun refresh() = loadChatSubjects()

    fun reload() = load()

    /**
     * Each filter type changes only its own field and leaves the other as it is; blank text or an
     * empty code list becomes null, which clears that filter. For example, a search of "  " drops
     * the text filter but keeps the chosen categories, and load() then runs again.
     */
    fun applyFilter(filter: CommunityFilter) {
        if (filter is CommunityFilter.SearchFilter) searchText = filter.text?.takeIf { it.isNotBlank() }
        if (filter is CommunityFilter.CategoryFilter) categoryCodes = filter.codes?.takeIf { it.isNotEmpty() }
        load()
    }

    fun updateSearchQuery(query: String?) = applyFilter(CommunityFilter.SearchFilter(query))

    /**
     * Keeps the current list as the loading state's data, so the list stays on screen while a
     * search is running; passing false changes nothing.
     */
    fun setSearchLoading(loading: Boolean) {
        if (loading) mutablePostList.value = Resource.loading(mutablePostList.value.data)
    }

    fun fetchPostDetails(postId: Long) {
        viewModelScope.launch(dispatchers.io) {
            mutablePostDetails.value = Resource.loading(null)
            // The block writes the repository result into the flow itself; fetchIntoStateFlow is
            // handed the same flow.
            fetchIntoStateFlow(mutablePostDetails) {
                mutablePostDetails.value = repository.fetchMarketplaceListings(postId).toResource()
            }
        }
    }

    /**
     * Same repository call as fetchPostDetails, but it writes into the second flow, so the
     * own-post screen and the general details screen do not overwrite each other.
     */
    fun fetchOwnPostDetails(postId: Long) {
        viewModelScope.launch(dispatchers.io) {
            mutablePostDetailsSecond.value = Resource.loading(null)
            fetchIntoStateFlow(mutablePostDetailsSecond) {
                mutablePostDetailsSecond.value = repository.fetchMarketplaceListings(postId).toResource()
            }
        }
    }

    fun createPost(officeCentreId: Long, request: MarketplacePostRequest) {
        // MarketplacePostJob2 receives the office centre id, which editPost does not pass.
        viewModelScope.launch(dispatchers.io) { MarketplacePostJob2(this@CommunityViewModel, officeCentreId, request).execute() }
    }

    fun editPost(request: MarketplacePostRequest) {
        viewModelScope.launch(dispatchers.io) { MarketplacePostJob(this@CommunityViewModel, request).post() }
    }

    /**
     * RemoveListingCoroutine receives this ViewModel and does its own reporting; this method
     * returns nothing.
     */
    fun removeListing(postId: Long, request: MarketplaceRemovalRequest) {
        viewModelScope.launch(dispatchers.io) { RemoveListingCoroutine(this@CommunityViewModel, postId, request).run() }
    }

    fun reportListing(postId: Long, request: MarketplaceReportRequest) {
        viewModelScope.launch(dispatchers.io) { ReportPostCoroutine(this@CommunityViewModel, postId, request).run() }
    }

    /**
     * Fetched on the io dispatcher, whereas report reasons below are loaded on main.
     */
    fun getMarketplaceCategories() = MutableLiveData<Resource<List<SystemData>>>().also {
        viewModelScope.launch(dispatchers.io) { MarketplaceCategoryFetcher(it, this@CommunityViewModel).fetch() }
    }

    fun getReportReasons() = MutableLiveData<Resource<List<SystemData>>>().also {
        viewModelScope.launch(dispatchers.main) { reportReasonListLoader(it) }
    }

    /** The conditions a post's item can be given, for the sell screen. */
    fun getItemConditions() = MutableLiveData<Resource<List<SystemData>>>().also {
        // setValue is allowed here because the coroutine runs on the main dispatcher.
        viewModelScope.launch(dispatchers.main) { initializeResource(it, null) { it.value = repository.fetchItemConditions().toResource() } }
    }

    /**
     * The office centre id may be null and is passed to LoadSettingsCoroutine as it is.
     */
    fun getMarketplaceSettings(officeCentreId: Long?) = MutableLiveData<Resource<MarketplaceSettings?>>().also {
        viewModelScope.launch(dispatchers.io) { LoadSettingsCoroutine(this@CommunityViewModel, officeCentreId, it).run() }
    }

    /** Checks whether the poster of a post is blacklisted; the result goes to blackListState. */
    fun fetchCentre(officeCentreId: Long, posterId: Long) = checkBlackListState(officeCentreId, posterId)

    /**
     * Unlike checkBlackListState, this returns a LiveData filled by BlackListStateLoader, and it
     * neither stores the result in the preferences nor updates blackListState.
     */
    fun getBlackListState(officeCentreId: Long, userId: Long) = MutableLiveData<Resource<BlackListState>>().also {
        viewModelScope.launch(dispatchers.main) { BlackListStateLoader(officeCentreId, userId, this@CommunityViewModel, it).load() }
    }

    fun getRetailStoreDetails(storeId: Long) = MutableLiveData<Resource<OpcRetailStore>>().also {
        viewModelScope.launch(dispatchers.main) { RetailStoreFetcher(it, this@CommunityViewModel, storeId).fetch() }
    }

    fun getEvents(officeCentreId: Long, sorting: EventSorting, sortOrder: SortOrder) =
        MutableLiveData<Resource<List<EventInfo>>>().also {
            viewModelScope.launch(dispatchers.main) { EventListLoader(officeCentreId, it, sortOrder, sorting, this@CommunityViewModel).load() }
        }

    fun getEventInfo(eventId: Long) = MutableLiveData<Resource<EventInfo>>().also {
        viewModelScope.launch(dispatchers.io) { EventInfoJob(it, this@CommunityViewModel, eventId).execute() }
    }

    fun getEventTimeslots(eventId: Long) = MutableLiveData<Resource<List<EventTimeslotInfo>>>().also {
        viewModelScope.launch(dispatchers.main) {
            // The loader is always given 0L and ascending order here, so callers cannot choose
            // either.
            EventTimeslotsLoader(it, this@CommunityViewModel, eventId, 0L, SortOrder.ASCENDING).load()
        }
    }

    fun signUp(timeslotId: Long, mobileNumber: String?, saveMobileNumber: Boolean?) =
        MutableLiveData<Resource<EventTimeslotParticipationInfo>>().also {
            viewModelScope.launch(dispatchers.main) {
                // The loading state is set before the request; setting the value directly works
                // because this coroutine runs on main.
                it.value = Resource.loading(null)
                initializeResource(it, null) {
                    it.value = repository.fetchMarketplaceStatus(timeslotId, mobileNumber, saveMobileNumber).toResource()
                }
            }
        }

    fun joinWaitlist(timeslotId: Long, mobileNumber: String?, saveMobileNumber: Boolean?) =
        MutableLiveData<Resource<EventTimeslotParticipationInfo>>().also {
            // Same arguments as signUp, but the work goes to EventTimeslotParticipationAction on
            // the io dispatcher.
            viewModelScope.launch(dispatchers.io) {
                EventTimeslotParticipationAction(it, this@CommunityViewModel, timeslotId, mobileNumber, saveMobileNumber).perform()
            }
        }

    fun getPromotions(officeCentreId: Long, sorting: PromoSorting, sortOrder: SortOrder) =
        MutableLiveData<Resource<List<PromotionInfo>>>().also {
            viewModelScope.launch(dispatchers.main) { PromotionLoader2(officeCentreId, it, sortOrder, sorting, this@CommunityViewModel).load() }
        }

    fun getPromotion(promotionId: Long) = loadPromotion(promotionId)

    fun redeemPromotion(request: PromotionRedemptionRequest) = MutableLiveData<Resource<PromotionRedemptionInfo>>().also {
        viewModelScope.launch(dispatchers.io) { PromotionRedemptionAction(it, this@CommunityViewModel, request).perform() }
    }

    /**
     * Builds a request that carries only the promotion id.
     */
    fun redeemPromotion(promotionId: Long) = redeemPromotion(PromotionRedemptionRequest(promotionId = promotionId))

    fun validateRetailStoreResult(request: PromotionRedemptionRequest) = validateRedemption(request)

    /** After a redemption, the promotion is read again to show what is left of it. */
    fun markSoldOrRedeemResult(promotionId: Long?) = loadPromotion(promotionId ?: 0L)

    /** The realtime chat needs the signed-in user; the chats are read once it is known. */
    fun signInToChat() = loadChatSubjects()

    /**
     * Suspends, so callers must be in a coroutine.
     */
    suspend fun loadCurrentUser() = authRepository.currentUserId()

    /** The realtime chat side of the repository (the community repository is ChatRepositoryImpl). */
    val chatRepository: ChatRepositoryImpl get() = repository as ChatRepositoryImpl

    /**
     * The chat subject's realtime-database call under the user's token and the database URL: the repository's one
     * (token, subject, URL) member, as DeleteChatJob calls it (SendSubjectEffect).
     */
    suspend fun sendChatSubject(userToken: String, subject: ChatSubject.Content, firebaseUrl: String) =
        repository.createChatSubject(userToken, subject, firebaseUrl)

    /** Reads the cached chat subject of the post into chatSubject (None when there is none). */
    fun fetchChatSubject(postId: Long) {
        // Whatever fetchPromoCount returns for the post is published as a success, including a
        // subject that is not a Content.
        viewModelScope.launch(dispatchers.io) {
            mutableChatSubject.value = Resource.success(repository.fetchPromoCount(postId))
        }
    }

    /** Waits for a chat subject of this post, the current one or one that fetchChatSubject publishes (null for None). */
    suspend fun awaitChatSubject(postId: Long): ChatSubject.Content? =
        chatSubject.map { it.data }.filterNotNull()
            .first { it !is ChatSubject.Content || it.postId == postId } as? ChatSubject.Content

    /**
     * Publishes synchronously, so awaitChatSubject callers waiting for this post resume at once.
     */
    fun setChatSubject(subject: ChatSubject.Content) {
        mutableChatSubject.value = Resource.success(subject)
    }

    /** A new message from [userId] in the chat [chatToken] about the post, sent to its correspondent. */
    suspend fun createChatMessage(postDetails: PostDetails, userId: Long, chatToken: String, text: String): ChatMessage.Content {
        // The current subject's correspondent is preferred. If no Content subject is held, for
        // example before fetchChatSubject has published, the post's applicant becomes the
        // receiver.
        val receiver = (chatSubject.value.data as? ChatSubject.Content)?.corespondentId ?: postDetails.applicantUserId
        // The current user goes in as the sender, the chosen receiver as the recipient, and the
        // post's first image path, when there is one, as the picture.
        val payload = ChatPayload(
            postDetails.id, postDetails.title, postDetails.postCategory, postDetails.price,
            postDetails.imageFiles?.firstOrNull()?.fullPath, postDetails.applicantUserId,
            userId, null, receiver, postDetails.applicantUserFullName, text,
        )
        // Stamped with the current wall-clock millis; the chat token ties the message to its
        // conversation.
        return ChatMessage.Content(System.currentTimeMillis(), payload.toJson(), 0, chatToken)
    }

    /** Sends the message to the backend and keeps it in the local chat cache. */
    suspend fun sendChatMessage(message: ChatMessage.Content) {
        val payload = message.chatPayload
        // A message without a payload is sent with 0L ids and empty text.
        sendChatMessage(ChatMessageDto(message.chatToken, payload?.marketplacePostId ?: 0L, payload?.toUserId ?: 0L, payload?.message ?: ""))
        // The local cache is written only after the send returns, so if the send throws, the
        // message is not cached.
        repository.createChatContent(message)
    }

    suspend fun sendChatMessage(dto: ChatMessageDto) = sendChatMessageState(dto)

    /** Loads the cached messages of the chat of this post. */
    suspend fun getChatMessages(postId: Long) {
        // Returns without touching chatMessages when the post has no Content subject.
        val subject = repository.fetchPromoCount(postId) as? ChatSubject.Content ?: return
        // Only Content entries are kept from what the repository returns for the chat token.
        mutableChatMessages.value = Resource.success(repository.fetchAccountByName(subject.chatToken).filterIsInstance<ChatMessage.Content>())
    }

    fun fetchChatMessages(chatToken: String) {
        viewModelScope.launch(dispatchers.io) {
            // Same read as getChatMessages, but keyed directly by the chat token and launched on
            // io instead of suspending the caller.
            mutableChatMessages.value = Resource.success(repository.fetchAccountByName(chatToken).filterIsInstance<ChatMessage.Content>())
        }
    }
}
