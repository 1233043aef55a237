/*
 * Implements CommunityService by forwarding most calls to ApiService, keeping chat subjects and
 * messages in chatDb.chatDao and streaming realtime chat through Firebase. Several REST calls fill
 * in the office centre id from configRepository's initialization response, or the current user id
 * from authRepository, so callers never pass them. Many results go through also, which hands
 * mainThreadPoster a description of the value and then returns the value unchanged.
 * getChatReference builds the realtime path that createChatSubject, observeChatSubjects and
 * observeChatMessages use. The two observe methods turn child listeners into cold flows: each
 * collection registers its own listener and removes it when collection ends.
 */
package app.chat.sync

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource

import app.callbacks2.LazyDialogLogMessage
import app.callbacks2.MiscStatusMessages

import com.google.firebase.Firebase
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.database
import com.jalletia.one.common.constants.SortOrder
import com.jalletia.one.community.constants.EventSorting
import com.jalletia.one.community.constants.PromoSorting
import com.jalletia.one.community.db.ChatDb
import com.jalletia.one.community.model.EventTimeslotCancellationRequest
import com.jalletia.one.community.model.MarketplacePostRequest
import com.jalletia.one.community.model.MarketplaceRemovalRequest
import com.jalletia.one.community.model.MarketplaceReportRequest
import com.jalletia.one.community.model.PostDetails
import com.jalletia.one.community.model.PromotionRedemptionRequest
import com.jalletia.one.community.model.SingleEventTimeslotRegistrationRequest
import com.jalletia.one.community.model.domain.ChatMessage
import com.jalletia.one.community.model.domain.ChatSubject
import com.jalletia.one.community.model.dto.BlackListStateRequestDto
import com.jalletia.one.community.model.dto.ChatMessageDto
import com.jalletia.one.community.model.dto.ChatSubjectDto
import com.jalletia.one.community.model.entity.ChatSubjectEntity

import app.api.ApiService
import auth.AuthRepository
import app.cart.mapper.ChatMessageMapper
import app.cart.mapper.ChatSubjectMapper
import app.cart.service.CommunityService
import app.config.InitializationRepository
import rx.EventChannel
import rx.LazyFactory
import app.util.DispatcherProvider
import app.util.TextFormat
import auth.coroutines.LoginResponseSupplier

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Implementation of [CommunityService] that handles both REST operations and real-time Firebase syncing.
 *
 * This repository coordinates data flow between:
 * 1. [ApiService]: Remote REST endpoints for community, events, and listings.
 * 2. [ChatDb]: Local cache of chat subjects and chat messages.
 * 3. Firebase RTDB: Real-time messaging.
 */
class ChatRepositoryImpl(
    private val communityApiService: ApiService,
    val chatDb: ChatDb,
    @JvmField val authRepository: AuthRepository,
    private val configRepository: InitializationRepository,
    val dispatchers: DispatcherProvider,
) : CommunityService {

    /**
     * One instance is created per repository, from LazyFactory with PosterTagSupplier(0), and
     * every post call in this class goes through it; the lambdas passed to post build their
     * message strings only when invoked.
     */
    val mainThreadPoster: EventChannel = LazyFactory.create(PosterTagSupplier(0))

    /** The community API, for the paging sources that LoginDataSupplier builds. */
    @JvmField
    val communityApi: ApiService = communityApiService

    /**
     * Both ids are Long and are placed in BlackListStateRequestDto by position, user first and
     * target second, so swapping the arguments would compile but send the wrong pair.
     */
    override suspend fun fetchEventPage(userId: Long, targetId: Long) =
        communityApiService.fetchEventPage(BlackListStateRequestDto(userId, targetId))

    override suspend fun fetchEventGroup(communityId: Long) =
        communityApiService.fetchEventGroup(communityId)

    /**
     * The API receives direction.value, the enum's wire value, not the SortOrder itself; the
     * nullable q flag is passed through as given.
     */
    override suspend fun fetchEventList(
        sessionId: Long,
        q: Boolean?,
        sessionTitle: String,
        direction: SortOrder,
    ) =
        communityApiService.fetchEventList(sessionId, q, sessionTitle, direction.value)

    /**
     * officeCentreId is read from the initialization response on every call and passed as read,
     * with no fallback, whereas fetchChatPage and fetchItemConditions substitute 0L.
     */
    override suspend fun fetchSortedEvents(
        sessionId: Long,
        direction: SortOrder,
        field: EventSorting,
    ) =
        communityApiService.fetchSortedEvents(
            sessionId = sessionId,
            officeCentreId = configRepository.getInitializationResponse().currentOfficeCentreId,
            sort = field.value,
            direction = direction.value,
        ).also { response ->
            mainThreadPoster.post { "fetchSortedEvents: response = $response" }
        }

    /**
     * The also block only posts a description of the response, so the caller gets exactly what
     * searchEvents returned.
     */
    override suspend fun searchEvents(
        sessionTitle: String,
        direction: SortOrder,
    ) =
        communityApiService.searchEvents(sessionTitle, direction.value)
            .also { response ->
                mainThreadPoster.post { "searchEvents: response = $response" }
            }

    /**
     * Backed by searchCentreEvents; a null centreId is forwarded as null rather than replaced by
     * the configured centre.
     */
    override suspend fun fetchListingsByKeyword(
        centreId: Long?,
        keyword: String,
        direction: SortOrder,
    ) =
        communityApiService.searchCentreEvents(centreId, keyword, direction.value)
            .also { response ->
                mainThreadPoster.post { "fetchListingsByKeyword: response = $response" }
            }

    override suspend fun fetchPromoDetail(id: Long) =
        communityApiService.fetchPromoDetail(id)

    override suspend fun fetchRecentEvents(sessionId: Long) =
        communityApiService.fetchRecentEvents(sessionId)

    override suspend fun fetchOpcCategories(id: Long, flag: Boolean?, sortField: String, sortOrder: SortOrder) =
        communityApiService.fetchOpcCategories(id, flag, sortField, sortOrder.value)

    override suspend fun fetchOpcSections(searchQuery: Long, ids: List<Long>, sortField: String, sortOrder: SortOrder) =
        communityApiService.fetchOpcSections(searchQuery, ids, sortField, sortOrder.value)

    /**
     * Reads the RETAIL_SHOP_CATEGORY entries, sorted by position ascending; when the configured
     * centre id is null, 0L is sent instead. fetchItemConditions calls the same endpoint with a
     * different category.
     */
    override suspend fun fetchChatPage() =
        communityApiService.fetchChatPage(
            centreId = configRepository.getInitializationResponse().currentOfficeCentreId ?: 0L,
            category = "RETAIL_SHOP_CATEGORY",
            sort = "position",
            direction = SortOrder.ASCENDING.value,
        )

    override suspend fun fetchPromotion(id: Long) =
        communityApiService.fetchPromoList(id)
            .also { response ->
                mainThreadPoster.post { "fetchPromotion: response = $response" }
            }

    /**
     * The sort argument is fixed to the two fields sessionDate and startTime, and the caller
     * chooses only the direction.
     */
    override suspend fun fetchPagedPromos(
        sessionId: Long,
        pageId: Long,
        direction: SortOrder,
    ) =
        communityApiService.fetchPagedPromos(sessionId, pageId, "sessionDate,startTime", direction.value)
            .also { response ->
                mainThreadPoster.post { "fetchPagedPromos: response = $response" }
            }

    /**
     * direction.value is sent as sort. Because generics are erased, the casts of the three
     * star-projected lists to typed lists check only that each value is a List or null, not the
     * types of its elements.
     */
    override suspend fun searchMarketplace(
        sessionId: Long,
        pageId: String?,
        q: List<*>?,
        notifyDate: List<*>?,
        retailShopCategoryId: List<*>?,
        searchFrom: String,
        direction: SortOrder,
    ) =
        communityApiService.searchMarketplace(
            sessionId = sessionId,
            pageId = pageId,
            q = q as List<Long>?,
            notifyDate = notifyDate as List<String>?,
            retailShopCategoryId = retailShopCategoryId as List<String>?,
            searchFrom = searchFrom,
            sort = direction.value,
        )

    /**
     * Shapes its parameters exactly like searchMarketplace, but calls searchMarketplaceListings
     * instead.
     */
    override suspend fun searchMarketplaceListings(
        sessionId: Long,
        pageId: String?,
        q: List<*>?,
        notifyDate: List<*>?,
        retailShopCategoryId: List<*>?,
        searchFrom: String,
        direction: SortOrder,
    ) =
        communityApiService.searchMarketplaceListings(
            sessionId = sessionId,
            pageId = pageId,
            q = q as List<Long>?,
            notifyDate = notifyDate as List<String>?,
            retailShopCategoryId = retailShopCategoryId as List<String>?,
            searchFrom = searchFrom,
            sort = direction.value,
        )

    /**
     * ownerCircleId, offerLicense and keyword are packed into a
     * SingleEventTimeslotRegistrationRequest, in that order, and sent with the current office
     * centre id.
     */
    override suspend fun fetchMarketplaceStatus(
        ownerCircleId: Long,
        offerLicense: String?,
        keyword: Boolean?,
    ) =
        communityApiService.fetchMarketplaceStatus(
            configRepository.getInitializationResponse().currentOfficeCentreId,
            SingleEventTimeslotRegistrationRequest(ownerCircleId, offerLicense, keyword),
        ).also { response ->
            mainThreadPoster.post { "fetchMarketplaceStatus: response = $response" }
        }

    override suspend fun fetchMarketplaceListings(ownerCircleId: Long) =
        communityApiService.fetchMarketplaceListings(ownerCircleId)

    /**
     * The sort field is fixed to name. pageId is cast to List<Long> and notifyDate to List<String>
     * before forwarding.
     */
    override suspend fun fetchFilteredListings(
        sessionId: Long,
        pageId: List<*>?,
        notifyDate: List<*>?,
        direction: SortOrder,
    ) =
        communityApiService.fetchFilteredListings(sessionId, pageId as List<Long>?, notifyDate as List<String>?, "name", direction.value)
            .also { response ->
                mainThreadPoster.post { "fetchFilteredListings: response = $response" }
            }

    /**
     * Builds the same kind of request as fetchMarketplaceStatus, here with sessionId in the first
     * slot. The response is handed to mainThreadPoster wrapped in LoginResponseSupplier(response,
     * 1) rather than in a lambda.
     */
    override suspend fun fetchFilteredPromos(
        sessionId: Long,
        offerLicense: String?,
        notifyDate: Boolean?,
    ) =
        communityApiService.fetchFilteredPromos(
            centreId = configRepository.getInitializationResponse().currentOfficeCentreId,
            request = SingleEventTimeslotRegistrationRequest(sessionId, offerLicense, notifyDate),
        ).also { response ->
            mainThreadPoster.post(LoginResponseSupplier(response, 1))
        }

    override suspend fun fetchMarketplaceDetail(adId: Long) =
        communityApiService.fetchMarketplaceDetail(adId)

    /**
     * Forwards sessionId and the post request unchanged; no centre or user id is added.
     */
    override suspend fun createMarketplacePost(
        sessionId: Long,
        request: MarketplacePostRequest,
    ) =
        communityApiService.createMarketplacePost(sessionId, request)

    override suspend fun editMarketplacePost(request: MarketplacePostRequest) =
        communityApiService.editMarketplacePost(request)

    override suspend fun removeListing(sessionId: Long, request: MarketplaceRemovalRequest) =
        communityApiService.removeListing(sessionId, request)

    /** Builds a pager over the chat subject paging source. */
    override fun observeUnreadCount(unreadOnly: Boolean): Flow<PagingData<ChatSubject.Content>> = Pager(
        config = PagingConfig(pageSize = 10, initialLoadSize = 10, maxSize = 50),
        pagingSourceFactory = LoginDataSupplier(this, unreadOnly) as () -> PagingSource<Long, ChatSubject.Content>,
    ).flow

    /**
     * pageSize 10 and maxSize 50 mean that once about five pages are held, Pager drops the oldest
     * pages. The factory object is cast to a function type, and Pager calls it for a fresh
     * PagingSource each time the previous one is invalidated.
     */
    override fun getMarketplaceListings(active: Boolean): Flow<PagingData<PostDetails>> = Pager(
        config = PagingConfig(pageSize = 10, initialLoadSize = 10, maxSize = 50),
        pagingSourceFactory = LoginDataSupplier(this, active) as () -> PagingSource<Long, PostDetails>,
    ).flow

    /**
     * Calls the same fetchProfileDetail endpoint as fetchProfileDetail below, but posts nothing
     * about the response.
     */
    override suspend fun fetchEventSummary(id: Long) = communityApiService.fetchProfileDetail(id)

    override suspend fun fetchMarketplacePostCategoryList() = communityApiService.fetchMarketplacePostCategoryList()

    /**
     * Same query as fetchChatPage, including the 0L centre fallback and position-ascending sort,
     * but for the MARKETPLACE_ITEM_CONDITION category.
     */
    override suspend fun fetchItemConditions() =
        communityApiService.fetchChatPage(
            centreId = configRepository.getInitializationResponse().currentOfficeCentreId ?: 0L,
            category = "MARKETPLACE_ITEM_CONDITION",
            sort = "position",
            direction = SortOrder.ASCENDING.value,
        )

    /**
     * Reads every cached subject row, maps each with ChatSubjectMapper.toContent and posts a
     * LazyDialogLogMessage for each mapped item; an empty table yields an empty list and no posts.
     */
    override suspend fun fetchUnreadChats(): List<ChatSubject.Content> =
        chatDb.chatDao.getAll().map { ChatSubjectMapper.toContent(it).also { mapped -> mainThreadPoster.post(LazyDialogLogMessage(mapped, 3)) } }

    override suspend fun sendChatMessage(dto: ChatMessageDto) =
        communityApiService.sendChatMessage(dto)

    override suspend fun fetchChatHistory() =
        communityApiService.fetchChatHistory()

    /**
     * The category list is cast to List<String> before forwarding, and the sort order goes as its
     * value string.
     */
    override suspend fun searchChatSubjects(
        accountId: Long,
        retailShopCategoryId: List<*>?,
        q: String,
        direction: SortOrder,
    ) =
        communityApiService.searchChatSubjects(accountId, retailShopCategoryId as List<String>?, q, direction.value)

    /**
     * Queries the local cache by chatToken and maps every matching row with ChatMessageMapper; no
     * rows give an empty list.
     */
    override suspend fun fetchAccountByName(chatToken: String): List<ChatMessage?> =
        chatDb.chatDao.findByToken(chatToken).map(ChatMessageMapper::toContent)

    override suspend fun fetchLatestChat(classifiedAdId: Long?) =
        communityApiService.fetchLatestChat(classifiedAdId)

    /**
     * The node removed is marketplace-chat/<subjectId as formatted by
     * getChatReference>/<chatToken>. Firebase's removeValue deletes that node together with all
     * its children.
     */
    override suspend fun createChatSubject(
        subjectId: String,
        postCategory: ChatSubject.Content,
        databaseUrl: String?,
    ) {
        // Cached rows for the token are deleted before the realtime node is touched, so the local
        // cache is cleared even when the remote removal does not complete.
        chatDb.chatDao.deleteByToken(postCategory.chatToken)
        chatDb.chatDao.findByCategory(postCategory.chatToken)
        // Remove the chat node of this subject from the realtime database
        getChatReference(subjectId, null, databaseUrl)
            .also { ref -> mainThreadPoster.post { "createChatSubject: ref = $ref" } }
            .child(postCategory.chatToken)
            .removeValue()
    }

    override suspend fun updateChatSubject(content: ChatSubject.Content) {
        // ChatSubjectEntity is built positionally from twelve fields of content. Reordering these
        // arguments would store values in the wrong columns without any compile error wherever the
        // types line up.
        val subject =
            ChatSubjectEntity(
                content.chatToken,
                content.postId,
                content.subject,
                content.imageFileFullPath,
                content.corespondent,
                content.corespondentId,
                content.lastMessageTimestamp,
                content.lastMessage,
                content.isRead,
                content.postCategory,
                content.applicantUserId,
                content.price,
            ).also { sub -> mainThreadPoster.post { "updateChatSubject: sub = $sub" } }
        // Deleting by chatToken and then writing a single-element list makes this an upsert keyed
        // on chatToken: any earlier row for the token is removed before the new one is written.
        chatDb.chatDao.deleteByToken(content.chatToken)
        chatDb.chatDao.replaceAll(listOf(subject))
    }

    /**
     * Looks up cached subjects whose postId equals sessionId. Zero rows give ChatSubject.None;
     * with two matching rows, the first mapped one is returned and the second is ignored.
     */
    override suspend fun fetchPromoCount(sessionId: Long): ChatSubject =
        chatDb.chatDao.findByPostId(sessionId)
            .also { results -> mainThreadPoster.post { "fetchPromoCount: results = $results" } }
            .map(ChatSubjectMapper::toContent)
            .also { content -> mainThreadPoster.post { "fetchPromoCount: content = $content" } }
            .firstOrNull()
            ?: ChatSubject.None

    /**
     * ChatMessageMapper.toEntity is called with null as its second argument, and the result is
     * inserted as a one-element list.
     */
    override suspend fun createChatContent(content: ChatMessage.Content) {
        chatDb.chatDao
            .insertAll(
                listOf(
                    ChatMessageMapper.toEntity(content, null)
                        .also { entity -> mainThreadPoster.post { "createChatContent: entity = $entity" } },
                ),
            )
    }

    /**
     * Unlike fetchEventSummary, which calls the same endpoint, this version posts a description of
     * the response.
     */
    override suspend fun fetchProfileDetail(classifiedAdId: Long) =
        communityApiService.fetchProfileDetail(classifiedAdId)
            .also { response ->
                mainThreadPoster.post { "fetchProfileDetail: response = $response" }
            }

    override suspend fun fetchSubjectDetail() = communityApiService.fetchSubjectDetail()

    override suspend fun fetchSubjectThread() = communityApiService.fetchSubjectThread()

    /**
     * The sort field is fixed to submittedDate, and from is passed next to it.
     * retailShopCategoryId is a single nullable string here, not a list.
     */
    override suspend fun searchPromos(
        sessionId: List<*>?,
        notifyDate: List<*>?,
        retailShopCategoryId: String?,
        from: String,
    ) =
        // Retrofit takes no wildcard list types: the office ids and category codes go as what they are.
        @Suppress("UNCHECKED_CAST")
        communityApiService.searchPromos("submittedDate", from, sessionId as List<Long>?, notifyDate as List<String>?, retailShopCategoryId)

    /**
     * accountId is read from authRepository on each call. The value named encryptedId is sent as
     * centreId, and semJuloId is wrapped in an EventTimeslotCancellationRequest.
     */
    override suspend fun fetchPromoByCode(encryptedId: Long, semJuloId: String) =
        communityApiService.fetchPromoByCode(
            accountId = authRepository.currentUserId(),
            centreId = encryptedId,
            request = EventTimeslotCancellationRequest(semJuloId),
        ).also { response ->
            mainThreadPoster.post { "fetchPromoByCode: response = $response" }
        }

    override suspend fun fetchPromoGroup() = communityApiService.fetchPromoGroup()

    /**
     * Arguments are remapped by name: sessionId becomes centreId, filterValue.value becomes code
     * and notifyDate.value becomes direction.
     */
    override suspend fun fetchSortedPromos(
        sessionId: Long,
        notifyDate: SortOrder,
        filterValue: PromoSorting,
    ) =
        communityApiService.fetchSortedPromos(
            centreId = sessionId,
            code = filterValue.value,
            direction = notifyDate.value,
        ).also { response ->
            mainThreadPoster.post { "fetchSortedPromos: response = $response" }
        }

    override suspend fun redeemPromotion(request: PromotionRedemptionRequest) =
        communityApiService.redeemPromotion(request)

    override suspend fun reportListing(
        classifiedAdId: Long,
        request: MarketplaceReportRequest,
    ) =
        communityApiService.reportListing(classifiedAdId, request)

    /**
     * Only the response is posted; the request object goes to checkRedemption unchanged.
     */
    override suspend fun checkRedemption(request: PromotionRedemptionRequest) =
        communityApiService.checkRedemption(request)
            .also { response ->
                mainThreadPoster.post { "checkRedemption: response = $response" }
            }

    /**
     * Returns database reference for specific subject paths.
     */
    private fun getChatReference(
        subjectId: String?,
        postFrom: String?,
        databaseUrl: String?,
    ): DatabaseReference {
        // With a null subjectId the reference points at the marketplace-chat root, and postFrom is
        // ignored even when it is set.
        var path = "marketplace-chat"
        if (subjectId != null) {
            // Both path segments go through TextFormat.replaceWithUnderscore. For subjectId s and
            // postFrom p, the path is marketplace-chat/<s formatted>/<p formatted>.
            path = "marketplace-chat/${with(TextFormat) { subjectId.replaceWithUnderscore() }}"
            if (postFrom != null) path += "/${with(TextFormat) { postFrom.replaceWithUnderscore() }}"
        }

        mainThreadPoster.post { "getChatReference: path = $path" }

        // A null databaseUrl selects a fixed default database instance; any other value opens the
        // instance at that URL.
        val db =
            if (databaseUrl == null) {
                Firebase.database("https://chat-service-rtdb.example")
            } else {
                Firebase.database(databaseUrl)
            }
        // getReference only builds a location handle. Nothing is read or written until a listener
        // is attached or a write such as removeValue is made.
        val ref: DatabaseReference =
            db
                .getReference(path)
                .also { r -> mainThreadPoster.post(RtdbLogSupplier(r, 0)) }

        return ref
    }

    /**
     * Builds observable flow listening for chat updates from subject-token context.
     */
    override fun observeChatSubjects(
        userToken: String,
        databaseUrl: String?,
    ): Flow<ChatSubject> {
        // Resolve Firebase database node reference for chat discussion
        val chatsRef = getChatReference(userToken, null, databaseUrl)
            .also { ref ->
                mainThreadPoster.post(
                    { "observeChatSubjects: ref = $ref" },
                )
            }

        // chatsRef is resolved when observeChatSubjects is called, but the listener is attached
        // only when a collector starts. Firebase calls onChildAdded once for each existing child
        // and then once for each new one. flowOn moves the callbackFlow body, the buffer and the
        // onStart and onCompletion posts onto dispatchers.io.
        return callbackFlow {
            // Listen to changes in the Firebase RTDB chat node
            val listener =
                object : ChildEventListener {
                    // snapshot.key is the child's key under the subject node. When it is null, a
                    // random UUID is used instead, and that id differs on every delivery.
                    override fun onChildAdded(
                        snapshot: DataSnapshot,
                        previousChildKey: String?,
                    ) = snapshot
                        .getValue(ChatSubjectDto::class.java)
                        ?.let { dto ->
                            val messageId =
                                snapshot.key
                                    ?: java.util.UUID.randomUUID().toString()
                            // The channel buffer is unlimited (see buffer below), so
                            // trySendBlocking never waits on the Firebase callback thread and
                            // every added child is delivered rather than dropped. A null getValue result (a child that does not decode
                            // as ChatSubjectDto) emits nothing, and the trailing let {} makes the
                            // expression Unit.
                            trySendBlocking(dto.toDomain(messageId))
                        }.let {}

                    // Only additions reach the flow. Edits, removals and moves of a child are
                    // dropped here, so a collector keeps the value it first received for each
                    // child.
                    override fun onChildChanged(
                        snapshot: DataSnapshot,
                        previousChildKey: String?,
                    ) {
                        /* Ignored */
                    }

                    override fun onChildRemoved(snapshot: DataSnapshot) {
                        /* Ignored */
                    }

                    override fun onChildMoved(
                        snapshot: DataSnapshot,
                        previousChildKey: String?,
                    ) {
                        /* Ignored */
                    }

                    // Closing with a Throwable that carries the Firebase message makes the flow
                    // complete with that error; the awaitClose block then detaches the listener.
                    override fun onCancelled(error: DatabaseError) {
                        close(Throwable(error.message))
                    }
                }

            // The listener is registered inside the producer, so each collector gets its own
            // listener on the same reference.
            chatsRef.addChildEventListener(listener)
            // awaitClose keeps the producer suspended until the channel closes or the collector
            // cancels, and then removes the listener. callbackFlow requires this call, and without
            // the removal the listener would outlive the flow.
            awaitClose { chatsRef.removeEventListener(listener) }
        }.buffer(Channel.UNLIMITED)
            .onStart { mainThreadPoster.post(ConnectionLogSupplier(0)) }
            .onCompletion { mainThreadPoster.post(MiscStatusMessages(2)) }
            .flowOn(dispatchers.io)
    }

    /**
     * Observes the messages of a single chat thread in the realtime database.
     */
    override fun observeChatMessages(
        userToken: String,
        chatToken: String,
        databaseUrl: String?,
    ): Flow<ChatMessage> {
        // Resolve Firebase database node reference for direct chat discussion
        val chatsRef = getChatReference(userToken, chatToken, databaseUrl)
            .also { ref ->
                mainThreadPoster.post(
                    { "observeChatMessages: ref = $ref" },
                )
            }
        // The user id is read once, when observeChatMessages is called, not when collection
        // starts, so a flow built before an account change keeps the earlier id.
        val currentUserId = authRepository.currentUserId()

        return callbackFlow {
            // Converted to a string once per collection and then reused for every message this
            // listener maps.
            val accountId = currentUserId.toString()

            // Listen to changes in the Firebase RTDB chat node
            val listener =
                object : ChildEventListener {
                    // Decodes each added child as ChatMessageDto. A child that does not decode
                    // yields nothing, and the key-or-UUID rule of the subject flow applies to the
                    // message id.
                    override fun onChildAdded(
                        snapshot: DataSnapshot,
                        previousChildKey: String?,
                    ) = snapshot
                        .getValue(ChatMessageDto::class.java)
                        ?.let { dto ->
                            val messageId =
                                snapshot.key
                                    ?: java.util.UUID.randomUUID().toString()
                            // Unlike the subject flow, the domain mapping here also receives the
                            // current account id along with the message id.
                            trySendBlocking(dto.toDomain(messageId, accountId))
                        }.let {}

                    // As in the subject flow, only additions are emitted, so later edits to a
                    // message are not reflected downstream.
                    override fun onChildChanged(
                        snapshot: DataSnapshot,
                        previousChildKey: String?,
                    ) {
                        /* Ignored */
                    }

                    override fun onChildRemoved(snapshot: DataSnapshot) {
                        /* Ignored */
                    }

                    override fun onChildMoved(
                        snapshot: DataSnapshot,
                        previousChildKey: String?,
                    ) {
                        /* Ignored */
                    }

                    // A cancelled listener ends the message flow with an error carrying the
                    // Firebase message, and collectors receive it as a failure.
                    override fun onCancelled(error: DatabaseError) {
                        close(Throwable(error.message))
                    }
                }

            // Each collection attaches its own listener to
            // marketplace-chat/<userToken>/<chatToken>, with both segments formatted by
            // getChatReference.
            chatsRef.addChildEventListener(listener)
            // Suspends until the collector cancels or onCancelled closes the channel, then
            // detaches the listener from chatsRef.
            awaitClose { chatsRef.removeEventListener(listener) }
        }.buffer(Channel.UNLIMITED)
            .onStart { mainThreadPoster.post(FlowLogSupplier(0)) }
            .onCompletion { mainThreadPoster.post(ChatFlowLogSupplier(0)) }
            .flowOn(dispatchers.io)
    }
}
