package app.cart.service

import com.jalletia.one.common.constants.SortOrder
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
 * Suspend calls return Any, and the observe methods return a Flow instead of a one-shot result.
 */
interface CommunityService {
    suspend fun createMarketplacePost(sellerId: Long, request: MarketplacePostRequest): Any

    suspend fun fetchUnreadChats(): Any

    suspend fun fetchMarketplaceDetail(id: Long): Any

    suspend fun fetchMarketplaceListings(id: Long): Any

    suspend fun editMarketplacePost(request: MarketplacePostRequest): Any

    /**
     * The id lists are untyped (List<*>) and nullable, so nothing here checks their element type.
     */
    suspend fun fetchFilteredListings(
        sellerId: Long,
        ids: List<*>?,
        excludedIds: List<*>?,
        sortOrder: SortOrder,
    ): Any

    suspend fun fetchListingsByKeyword(id: Long?, keyword: String, sortOrder: SortOrder): Any

    suspend fun fetchPromoDetail(id: Long): Any

    suspend fun fetchSortedPromos(id: Long, sortOrder: SortOrder, sorting: PromoSorting): Any

    suspend fun fetchPagedPromos(id: Long, page: Long, sortOrder: SortOrder): Any

    /**
     * This takes the same request type as checkRedemption, so a request built for one can be
     * passed to the other.
     */
    suspend fun redeemPromotion(request: PromotionRedemptionRequest): Any

    suspend fun reportListing(id: Long, request: MarketplaceReportRequest): Any

    suspend fun sendChatMessage(message: ChatMessageDto): Any

    suspend fun fetchChatHistory(): Any

    suspend fun searchChatSubjects(
        id: Long,
        ids: List<*>?,
        keyword: String,
        sortOrder: SortOrder,
    ): Any

    suspend fun fetchEventPage(id: Long, page: Long): Any

    suspend fun searchEvents(keyword: String, sortOrder: SortOrder): Any

    suspend fun fetchEventSummary(id: Long): Any

    suspend fun fetchEventList(id: Long, flag: Boolean?, sortField: String, sortOrder: SortOrder): Any

    /**
     * This is not suspending; it hands back a stream that is collected separately, and filter may
     * be null.
     */
    fun observeChatSubjects(userId: String, filter: String?): Flow<ChatSubject>

    suspend fun createChatContent(content: ChatMessage.Content): Any

    suspend fun checkRedemption(request: PromotionRedemptionRequest): Any

    suspend fun fetchSubjectDetail(): Any

    suspend fun fetchSubjectThread(): Any

    suspend fun fetchProfileDetail(id: Long): Any

    suspend fun createChatSubject(name: String, content: ChatSubject.Content, reference: String?): Any

    suspend fun removeListing(id: Long, request: MarketplaceRemovalRequest): Any

    suspend fun updateChatSubject(content: ChatSubject.Content): Any

    suspend fun fetchPromoCount(id: Long): Any

    suspend fun fetchSortedEvents(id: Long, sortOrder: SortOrder, sorting: EventSorting): Any

    suspend fun fetchEventGroup(id: Long): Any

    suspend fun fetchLatestChat(id: Long?): Any

    /**
     * Both leading keys are required strings; only the filter is optional.
     */
    fun observeChatMessages(first: String, second: String, filter: String?): Flow<ChatMessage>

    /**
     * This has the same parameter list as searchMarketplaceListings, so overloads cannot tell them
     * apart and callers choose by name.
     */
    suspend fun searchMarketplace(
        id: Long,
        keyword: String?,
        ids: List<*>?,
        excludedIds: List<*>?,
        extraIds: List<*>?,
        sortField: String,
        sortOrder: SortOrder,
    ): Any

    suspend fun fetchFilteredPromos(id: Long, keyword: String?, flag: Boolean?): Any

    suspend fun fetchPromoByCode(id: Long, code: String): Any

    suspend fun searchMarketplaceListings(
        id: Long,
        keyword: String?,
        ids: List<*>?,
        excludedIds: List<*>?,
        extraIds: List<*>?,
        sortField: String,
        sortOrder: SortOrder,
    ): Any

    suspend fun fetchRecentEvents(id: Long): Any

    /**
     * The element type of this stream is unchecked, so collectors have to cast each value.
     */
    fun observeUnreadCount(flag: Boolean): Flow<*>

    suspend fun fetchChatPage(): Any

    suspend fun fetchAccountByName(name: String): Any

    suspend fun searchPromos(
        ids: List<*>?,
        brandIds: List<*>?,
        keyword: String?,
        sortField: String,
    ): Any

    suspend fun fetchPromoGroup(): Any

    suspend fun fetchMarketplaceStatus(id: Long, keyword: String?, flag: Boolean?): Any
}
