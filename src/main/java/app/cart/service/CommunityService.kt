/*
 * Declares the community backend as an interface of calls for callers to use. Most calls are
 * suspend functions that return the retrofit Response around a BackEndResponse, so the caller
 * checks isSuccessful and unwraps body() and its data. A few return plain values or Unit, so a
 * failure in those can only surface as a thrown exception. Four non-suspend methods return a Flow,
 * two of them of PagingData, and values reach the caller only as it collects.
 */
package app.cart.service

import com.jalletia.one.common.constants.SortOrder
import androidx.paging.PagingData
import com.jalletia.one.common.model.BackEndResponse
import com.jalletia.one.common.model.OfficeCentreInfo
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.community.model.EventInfo
import com.jalletia.one.community.model.EventTimeslotInfo
import com.jalletia.one.community.model.EventTimeslotParticipationInfo
import com.jalletia.one.community.model.MarketplaceSettings
import com.jalletia.one.community.model.PostDetails
import com.jalletia.one.community.model.PromotionInfo
import com.jalletia.one.community.model.PromotionRedemptionInfo
import com.jalletia.one.community.model.domain.BlackListState
import com.jalletia.one.community.model.domain.OpcRetailStore
import com.jalletia.one.community.model.domain.OpcCategory
import com.jalletia.one.community.model.domain.OpcSection
import com.jalletia.one.community.model.domain.OpcSearchDropDown
import com.jalletia.one.community.model.domain.OpcSearchResult
import com.jalletia.one.community.model.domain.RetailStoreValidationResult
import retrofit2.Response
import com.jalletia.one.community.constants.EventSorting
import com.jalletia.one.community.constants.PromoSorting
import com.jalletia.one.community.model.MarketplacePostRequest
import com.jalletia.one.community.model.MarketplaceRemovalRequest
import com.jalletia.one.community.model.MarketplaceReportRequest
import com.jalletia.one.community.model.PromotionRedemptionRequest
import com.jalletia.one.community.model.domain.ChatMessage
import com.jalletia.one.community.model.domain.ChatSubject
import com.jalletia.one.community.model.dto.ChatMessageDto
import kotlinx.coroutines.flow.Flow

/**
 * The community backend: marketplace posts and chat, perks, community events and the OPC store
 * directory. REST calls return the raw response; the observe methods return a Flow.
 */
interface CommunityService {
    /**
     * The seller id is passed as its own argument beside the request body.
     */
    suspend fun createMarketplacePost(sellerId: Long, request: MarketplacePostRequest): Response<BackEndResponse<PostDetails>>

    /**
     * The caller gets the list itself, with no Response around it.
     */
    suspend fun fetchUnreadChats(): List<ChatSubject.Content>

    /**
     * The data is a list of strings, not the PostDetails used by the other marketplace calls.
     */
    suspend fun fetchMarketplaceDetail(id: Long): Response<BackEndResponse<List<String>>>

    suspend fun fetchMarketplaceListings(id: Long): Response<BackEndResponse<PostDetails>>

    suspend fun editMarketplacePost(request: MarketplacePostRequest): Response<BackEndResponse<PostDetails>>

    /**
     * Both id lists are nullable star-projected lists, so any element type or null compiles. The
     * items are OpcRetailStore.
     */
    suspend fun fetchFilteredListings(
        sellerId: Long,
        ids: List<*>?,
        excludedIds: List<*>?,
        sortOrder: SortOrder,
    ): Response<BackEndResponse<List<OpcRetailStore>>>

    /**
     * id may be null here, while the keyword is required.
     */
    suspend fun fetchListingsByKeyword(id: Long?, keyword: String, sortOrder: SortOrder): Response<BackEndResponse<List<OfficeCentreInfo>>>

    suspend fun fetchPromoDetail(id: Long): Response<BackEndResponse<PromotionInfo>>

    /**
     * SortOrder gives the direction and PromoSorting the field, as fetchSortedEvents does with
     * EventSorting.
     */
    suspend fun fetchSortedPromos(id: Long, sortOrder: SortOrder, sorting: PromoSorting): Response<BackEndResponse<List<PromotionInfo>>>

    /**
     * The page number is a Long, like the keys ApiPagingSource uses, and the items are
     * EventTimeslotInfo.
     */
    suspend fun fetchPagedPromos(id: Long, page: Long, sortOrder: SortOrder): Response<BackEndResponse<List<EventTimeslotInfo>>>

    /**
     * Takes the same request type as checkRedemption, but its data is PromotionRedemptionInfo
     * rather than a validation result.
     */
    suspend fun redeemPromotion(request: PromotionRedemptionRequest): Response<BackEndResponse<PromotionRedemptionInfo>>

    suspend fun reportListing(id: Long, request: MarketplaceReportRequest): Response<BackEndResponse<PostDetails>>

    /**
     * The data is Unit, so only the response status and envelope show the outcome.
     */
    suspend fun sendChatMessage(message: ChatMessageDto): Response<BackEndResponse<Unit>>

    suspend fun fetchChatHistory(): Response<BackEndResponse<List<PostDetails>>>

    /**
     * The keyword is required and ids may be null; the results come as PostDetails.
     */
    suspend fun searchChatSubjects(
        id: Long,
        ids: List<*>?,
        keyword: String,
        sortOrder: SortOrder,
    ): Response<BackEndResponse<List<PostDetails>>>

    /**
     * The data is a single BlackListState for the requested page.
     */
    suspend fun fetchEventPage(id: Long, page: Long): Response<BackEndResponse<BlackListState>>

    suspend fun searchEvents(keyword: String, sortOrder: SortOrder): Response<BackEndResponse<List<OfficeCentreInfo>>>

    suspend fun fetchEventSummary(id: Long): Response<BackEndResponse<EventInfo>>

    /**
     * sortField is a free-form String, so a misspelt field name is not caught at compile time,
     * unlike the typed SortOrder; flag may be null.
     */
    suspend fun fetchEventList(id: Long, flag: Boolean?, sortField: String, sortOrder: SortOrder): Response<BackEndResponse<List<EventInfo>>>

    /**
     * Not suspend: the Flow is returned at once, and subjects arrive only while a caller collects
     * it.
     */
    fun observeChatSubjects(userId: String, filter: String?): Flow<ChatSubject>

    suspend fun createChatContent(content: ChatMessage.Content): Unit

    suspend fun checkRedemption(request: PromotionRedemptionRequest): Response<BackEndResponse<RetailStoreValidationResult>>

    /**
     * Takes no arguments. fetchChatPage, fetchPromoGroup, fetchMarketplacePostCategoryList and
     * fetchItemConditions share this List<SystemData> shape.
     */
    suspend fun fetchSubjectDetail(): Response<BackEndResponse<List<SystemData>>>

    suspend fun fetchSubjectThread(): Response<BackEndResponse<PostDetails>>

    suspend fun fetchProfileDetail(id: Long): Response<BackEndResponse<EventInfo>>

    /**
     * name and content are required, and reference may be null.
     */
    suspend fun createChatSubject(name: String, content: ChatSubject.Content, reference: String?): Unit

    suspend fun removeListing(id: Long, request: MarketplaceRemovalRequest): Response<BackEndResponse<PostDetails>>

    suspend fun updateChatSubject(content: ChatSubject.Content): Unit

    /**
     * The result is a ChatSubject, returned with no Response wrapper.
     */
    suspend fun fetchPromoCount(id: Long): ChatSubject

    suspend fun fetchSortedEvents(id: Long, sortOrder: SortOrder, sorting: EventSorting): Response<BackEndResponse<List<EventInfo>>>

    suspend fun fetchEventGroup(id: Long): Response<BackEndResponse<List<EventInfo>>>

    suspend fun fetchLatestChat(id: Long?): Response<BackEndResponse<MarketplaceSettings>>

    /**
     * Takes two required strings and an optional filter, and delivers values only during
     * collection, like observeChatSubjects.
     */
    fun observeChatMessages(first: String, second: String, filter: String?): Flow<ChatMessage>

    /**
     * Has the same parameters as searchMarketplaceListings, but yields a list of OpcSearchDropDown
     * where that one yields a single OpcSearchResult.
     */
    suspend fun searchMarketplace(
        id: Long,
        keyword: String?,
        ids: List<*>?,
        excludedIds: List<*>?,
        extraIds: List<*>?,
        sortField: String,
        sortOrder: SortOrder,
    ): Response<BackEndResponse<List<OpcSearchDropDown>>>

    /**
     * fetchFilteredPromos, fetchPromoByCode and fetchMarketplaceStatus all carry
     * EventTimeslotParticipationInfo as data.
     */
    suspend fun fetchFilteredPromos(id: Long, keyword: String?, flag: Boolean?): Response<BackEndResponse<EventTimeslotParticipationInfo>>

    suspend fun fetchPromoByCode(id: Long, code: String): Response<BackEndResponse<EventTimeslotParticipationInfo>>

    suspend fun searchMarketplaceListings(
        id: Long,
        keyword: String?,
        ids: List<*>?,
        excludedIds: List<*>?,
        extraIds: List<*>?,
        sortField: String,
        sortOrder: SortOrder,
    ): Response<BackEndResponse<OpcSearchResult>>

    /**
     * The data is one OpcRetailStore, not a list.
     */
    suspend fun fetchRecentEvents(id: Long): Response<BackEndResponse<OpcRetailStore>>

    /**
     * Has the same flag, sortField and sortOrder shape as fetchEventList, but typed for
     * OpcCategory.
     */
    suspend fun fetchOpcCategories(id: Long, flag: Boolean?, sortField: String, sortOrder: SortOrder): Response<BackEndResponse<List<OpcCategory>>>

    /**
     * searchQuery is a Long and ids a non-null List<Long>, stricter than the star-projected id
     * lists elsewhere.
     */
    suspend fun fetchOpcSections(searchQuery: Long, ids: List<Long>, sortField: String, sortOrder: SortOrder): Response<BackEndResponse<List<OpcSection>>>

    fun observeUnreadCount(flag: Boolean): Flow<PagingData<ChatSubject.Content>>

    suspend fun fetchChatPage(): Response<BackEndResponse<List<SystemData>>>

    /**
     * The elements are nullable, so each entry needs a null check before use.
     */
    suspend fun fetchAccountByName(name: String): List<ChatMessage?>

    /**
     * Takes no single id and no SortOrder: the search uses the optional id lists and keyword, with
     * sortField alone.
     */
    suspend fun searchPromos(
        ids: List<*>?,
        brandIds: List<*>?,
        keyword: String?,
        sortField: String,
    ): Response<BackEndResponse<List<PostDetails>>>

    suspend fun fetchPromoGroup(): Response<BackEndResponse<List<SystemData>>>

    suspend fun fetchMarketplaceStatus(id: Long, keyword: String?, flag: Boolean?): Response<BackEndResponse<EventTimeslotParticipationInfo>>

    suspend fun fetchMarketplacePostCategoryList(): Response<BackEndResponse<List<SystemData>>>

    /** The conditions an item for sale can be in (system data of the current office centre). */
    suspend fun fetchItemConditions(): Response<BackEndResponse<List<SystemData>>>

    /**
     * Carries the same PromotionInfo data as fetchPromoDetail.
     */
    suspend fun fetchPromotion(id: Long): Response<BackEndResponse<PromotionInfo>>

    /** The user's own listings: active ones, or the sold and removed ones of the history tab. */
    fun getMarketplaceListings(active: Boolean): Flow<PagingData<PostDetails>>
}
