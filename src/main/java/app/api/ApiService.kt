/*
 * Retrofit interface of the community endpoints; each call is a suspend function returning the raw
 * Response around the backend's BackEndResponse envelope, so callers check isSuccessful and unwrap
 * the data themselves. Paths are relative to the Retrofit base URL, braced segments come from
 * @Path arguments and @Query arguments become query parameters. Retrofit leaves out a query
 * parameter whose value is null and repeats the key once per list element, so nullable filters are
 * optional and list filters may carry several values. Sorting is sent as a field name in sort and
 * an order in direction.
 */
package app.api

import com.jalletia.one.common.model.BackEndResponse
import com.jalletia.one.common.model.OfficeCentreInfo
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.community.model.EventInfo
import com.jalletia.one.community.model.EventTimeslotCancellationRequest
import com.jalletia.one.community.model.EventTimeslotInfo
import com.jalletia.one.community.model.EventTimeslotParticipationInfo
import com.jalletia.one.community.model.MarketplacePostRequest
import com.jalletia.one.community.model.MarketplaceRemovalRequest
import com.jalletia.one.community.model.MarketplaceReportRequest
import com.jalletia.one.community.model.MarketplaceSettings
import com.jalletia.one.community.model.PostDetails
import com.jalletia.one.common.model.PagedData
import com.jalletia.one.community.model.PromotionInfo
import com.jalletia.one.community.model.PromotionRedemptionInfo
import com.jalletia.one.community.model.PromotionRedemptionRequest
import com.jalletia.one.community.model.SingleEventTimeslotRegistrationRequest
import com.jalletia.one.community.model.domain.BlackListState
import com.jalletia.one.community.model.domain.OpcRetailStore
import com.jalletia.one.community.model.domain.OpcCategory
import com.jalletia.one.community.model.domain.OpcSection
import com.jalletia.one.community.model.domain.OpcSearchDropDown
import com.jalletia.one.community.model.domain.OpcSearchResult
import com.jalletia.one.community.model.domain.RetailStoreValidationResult
import com.jalletia.one.community.model.dto.BlackListStateRequestDto
import com.jalletia.one.community.model.dto.ChatMessageDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The community REST API: marketplace posts and chat, perks, community events and the retail
 * store directory. The backend takes the user and the office centre from the session; calls
 * that act on another office centre name it.
 */
interface ApiService {

    /**
     * Posts the black-list state request and returns the resulting BlackListState for marketplace
     * posts.
     */
    @POST("community/marketplace-posts/black-list-state")
    suspend fun fetchEventPage(@Body request: BlackListStateRequestDto): Response<BackEndResponse<BlackListState>>

    /**
     * Pinned activity events of the office centre in the path.
     */
    @GET("community/office-centres/{officeCentreId}/activity-events/pinned")
    suspend fun fetchEventGroup(@Path("officeCentreId") officeCentreId: Long): Response<BackEndResponse<List<EventInfo>>>

    /**
     * Activity events of an office centre; a null pinned sends no isPinned parameter at all.
     */
    @GET("community/office-centres/{officeCentreId}/activity-events")
    suspend fun fetchEventList(
        @Path("officeCentreId") officeCentreId: Long,
        @Query("isPinned") pinned: Boolean?,
        @Query("sort") sort: String,
        @Query("direction") direction: String,
    ): Response<BackEndResponse<List<EventInfo>>>

    /**
     * Same path as fetchEventList, but sessionId fills the path's officeCentreId while
     * officeCentreId goes out as the currentOfficeCentreId query, dropped when null.
     */
    @GET("community/office-centres/{officeCentreId}/activity-events")
    suspend fun fetchSortedEvents(
        @Path("officeCentreId") sessionId: Long,
        @Query("currentOfficeCentreId") officeCentreId: Long?,
        @Query("sort") sort: String,
        @Query("direction") direction: String,
    ): Response<BackEndResponse<List<EventInfo>>>

    /**
     * Office centres in the given order, with no path arguments.
     */
    @GET("community/office-centres")
    suspend fun searchEvents(
        @Query("sort") sort: String,
        @Query("direction") direction: String,
    ): Response<BackEndResponse<List<OfficeCentreInfo>>>

    /**
     * Office centres of one company; centreId fills {companyId}, and Retrofit rejects a null path
     * value before sending, so callers must pass an id.
     */
    @GET("community/companies/{companyId}/office-centres")
    suspend fun searchCentreEvents(
        @Path("companyId") centreId: Long?,
        @Query("sort") sort: String,
        @Query("direction") direction: String,
    ): Response<BackEndResponse<List<OfficeCentreInfo>>>

    /**
     * One promotion from its /details sub-path; fetchPromoList reads the plain promotion resource
     * instead.
     */
    @GET("community/promotions/{promotionId}/details")
    suspend fun fetchPromoDetail(@Path("promotionId") id: Long): Response<BackEndResponse<PromotionInfo>>

    /** The OPC store categories of an office centre (OpcViewModel.categoryState). */
    @GET("community/office-centres/{officeCentreId}/retail-store-categories")
    suspend fun fetchOpcCategories(
        @Path("officeCentreId") officeCentreId: Long,
        @Query("isActive") active: Boolean?,
        @Query("sort") sort: String,
        @Query("direction") direction: String,
    ): Response<BackEndResponse<List<OpcCategory>>>

    /** The store sections of an office centre in the given categories (OpcViewModel.sectionState). */
    @GET("community/office-centres/{officeCentreId}/retail-store-sections")
    suspend fun fetchOpcSections(
        @Path("officeCentreId") officeCentreId: Long,
        @Query("categoryIds") ids: List<Long>,
        @Query("sort") sort: String,
        @Query("direction") direction: String,
    ): Response<BackEndResponse<List<OpcSection>>>

    /**
     * One retail store by id.
     */
    @GET("community/retail-stores/{storeId}")
    suspend fun fetchRecentEvents(@Path("storeId") storeId: Long): Response<BackEndResponse<OpcRetailStore>>

    /**
     * System data entries of the given category for the office centre that centreId fills in the
     * path.
     */
    @GET("community/office-centres/{officeCentreId}/system-data")
    suspend fun fetchChatPage(
        @Path("officeCentreId") centreId: Long,
        @Query("category") category: String,
        @Query("sort") sort: String,
        @Query("direction") direction: String,
    ): Response<BackEndResponse<List<SystemData>>>

    /**
     * The plain promotion resource for an id, without the /details sub-path.
     */
    @GET("community/promotions/{promotionId}")
    suspend fun fetchPromoList(@Path("promotionId") id: Long): Response<BackEndResponse<PromotionInfo>>

    /**
     * Timeslots of an activity event; since is sent as a plain number query.
     */
    @GET("community/activity-events/{eventId}/timeslots")
    suspend fun fetchPagedPromos(
        @Path("eventId") eventId: Long,
        @Query("since") since: Long,
        @Query("sort") sort: String,
        @Query("direction") direction: String,
    ): Response<BackEndResponse<List<EventTimeslotInfo>>>

    /**
     * The OPC search's drop-down: the store and item names of an office centre that match the
     * keyword, within the given store categories (OpcViewModel.searchDropDownState).
     */
    @GET("community/office-centres/{officeCentreId}/retail-stores/search-drop-down")
    suspend fun searchMarketplace(
        @Path("officeCentreId") sessionId: Long,
        @Query("keyword") pageId: String?,
        @Query("categoryIds") q: List<Long>?,
        @Query("categories") notifyDate: List<String>?,
        @Query("regions") retailShopCategoryId: List<String>?,
        @Query("sort") searchFrom: String,
        @Query("direction") sort: String,
    ): Response<BackEndResponse<List<OpcSearchDropDown>>>

    /** The OPC search's results: the matching stores and items (OpcViewModel.searchResultState). */
    @GET("community/office-centres/{officeCentreId}/retail-stores/search")
    suspend fun searchMarketplaceListings(
        @Path("officeCentreId") sessionId: Long,
        @Query("keyword") pageId: String?,
        @Query("categoryIds") q: List<Long>?,
        @Query("categories") notifyDate: List<String>?,
        @Query("regions") retailShopCategoryId: List<String>?,
        @Query("sort") searchFrom: String,
        @Query("direction") sort: String,
    ): Response<BackEndResponse<OpcSearchResult>>

    /**
     * Posts a single-timeslot registration for the path office centre and returns the resulting
     * participation.
     */
    @POST("community/office-centres/{officeCentreId}/activity-event-participants/register")
    suspend fun fetchMarketplaceStatus(
        @Path("officeCentreId") officeCentreId: Long?,
        @Body request: SingleEventTimeslotRegistrationRequest,
    ): Response<BackEndResponse<EventTimeslotParticipationInfo>>

    /**
     * One marketplace post from its /own sub-path.
     */
    @GET("community/marketplace-posts/{postId}/own")
    suspend fun fetchMarketplaceListings(@Path("postId") postId: Long): Response<BackEndResponse<PostDetails>>

    /**
     * Retail stores of an office centre; a null categoryIds or levels drops that filter, and a
     * list sends one parameter per element.
     */
    @GET("community/office-centres/{officeCentreId}/retail-stores")
    suspend fun fetchFilteredListings(
        @Path("officeCentreId") officeCentreId: Long,
        @Query("categoryIds") categoryIds: List<Long>?,
        @Query("levels") levels: List<String>?,
        @Query("sort") sort: String,
        @Query("direction") direction: String,
    ): Response<BackEndResponse<List<OpcRetailStore>>>

    /**
     * Same body as the register call but posted to /waitlist; both return the participation.
     */
    @POST("community/office-centres/{officeCentreId}/activity-event-participants/waitlist")
    suspend fun fetchFilteredPromos(
        @Path("officeCentreId") centreId: Long?,
        @Body request: SingleEventTimeslotRegistrationRequest,
    ): Response<BackEndResponse<EventTimeslotParticipationInfo>>

    /**
     * The user ids, as strings, listed under the office centre's marketplace posts.
     */
    @GET("community/office-centres/{officeCentreId}/marketplace-posts/user-ids")
    suspend fun fetchMarketplaceDetail(@Path("officeCentreId") officeCentreId: Long): Response<BackEndResponse<List<String>>>

    /**
     * Creates a marketplace post in the path office centre and returns the stored post.
     */
    @POST("community/office-centres/{officeCentreId}/marketplace-posts")
    suspend fun createMarketplacePost(
        @Path("officeCentreId") officeCentreId: Long,
        @Body request: MarketplacePostRequest,
    ): Response<BackEndResponse<PostDetails>>

    /**
     * Updates a post with a PUT of the same request type as creation; no id is in the path, so
     * which post changes rests on the body.
     */
    @PUT("community/marketplace-posts")
    suspend fun editMarketplacePost(@Body request: MarketplacePostRequest): Response<BackEndResponse<PostDetails>>

    /**
     * PUT on the post's /remove sub-path with the removal request as body; the reply is the
     * updated post.
     */
    @PUT("community/marketplace-posts/{postId}/remove")
    suspend fun removeListing(
        @Path("postId") postId: Long,
        @Body request: MarketplaceRemovalRequest,
    ): Response<BackEndResponse<PostDetails>>

    /**
     * Sends one marketplace chat message; the reply carries no data.
     */
    @POST("community/marketplace-chat/messages")
    suspend fun sendChatMessage(@Body request: ChatMessageDto): Response<BackEndResponse<Unit>>

    /**
     * Marketplace chat posts, with no path or query arguments.
     */
    @GET("community/marketplace-chat/posts")
    suspend fun fetchChatHistory(): Response<BackEndResponse<List<PostDetails>>>

    /**
     * Chat posts of an office centre by keyword and, optionally, category codes; accountId fills
     * the path's officeCentreId, and only direction is sent, with no sort field.
     */
    @GET("community/office-centres/{officeCentreId}/marketplace-chat/posts")
    suspend fun searchChatSubjects(
        @Path("officeCentreId") accountId: Long,
        @Query("categoryCodes") categoryCodes: List<String>?,
        @Query("keyword") keyword: String,
        @Query("direction") direction: String,
    ): Response<BackEndResponse<List<PostDetails>>>

    /**
     * Marketplace settings of an office centre; the id must be non-null here as well, since it
     * fills the path.
     */
    @GET("community/office-centres/{officeCentreId}/marketplace-settings")
    suspend fun fetchLatestChat(@Path("officeCentreId") officeCentreId: Long?): Response<BackEndResponse<MarketplaceSettings>>

    /**
     * One activity event by id.
     */
    @GET("community/activity-events/{eventId}")
    suspend fun fetchProfileDetail(@Path("eventId") eventId: Long): Response<BackEndResponse<EventInfo>>

    /**
     * The report reasons for a post, as SystemData.
     */
    @GET("community/marketplace-posts/report-reasons")
    suspend fun fetchSubjectDetail(): Response<BackEndResponse<List<SystemData>>>

    /** One page of the signed-in user's posts, active or not (ApiPagingSource). */
    @GET("community/marketplace-posts/mine/paged")
    suspend fun fetchReferences(
        @Query("isActive") isActive: Boolean,
        @Query("page") page: Long,
        @Query("size") size: Long,
        @Query("sort") sort: String,
        @Query("direction") direction: String,
        @Query("keyword") keyword: String?,
    ): Response<BackEndResponse<PagedData<PostDetails>>>

    /**
     * The latest marketplace post.
     */
    @GET("community/marketplace-posts/latest")
    suspend fun fetchSubjectThread(): Response<BackEndResponse<PostDetails>>

    /**
     * Marketplace posts across office centres: each null filter is left out, officeCentreIds and
     * categoryCodes send one parameter per element, and a null direction leaves only sort.
     */
    @GET("community/marketplace-posts")
    suspend fun searchPromos(
        @Query("sort") sort: String,
        @Query("direction") direction: String?,
        @Query("officeCentreIds") officeCentreIds: List<Long>?,
        @Query("categoryCodes") categoryCodes: List<String>?,
        @Query("keyword") keyword: String?,
    ): Response<BackEndResponse<List<PostDetails>>>

    /**
     * Cancels a participation through a PUT under the user: accountId fills {userId} and centreId
     * fills {participantId}.
     */
    @PUT("community/users/{userId}/activity-event-participants/{participantId}/cancel")
    suspend fun fetchPromoByCode(
        @Path("userId") accountId: Long,
        @Path("participantId") centreId: Long,
        @Body request: EventTimeslotCancellationRequest,
    ): Response<BackEndResponse<EventTimeslotParticipationInfo>>

    /**
     * Promotion categories as SystemData.
     */
    @GET("community/promotions/categories")
    suspend fun fetchPromoGroup(): Response<BackEndResponse<List<SystemData>>>

    /**
     * Promotions of an office centre; the parameter named code carries the sort field.
     */
    @GET("community/office-centres/{officeCentreId}/promotions")
    suspend fun fetchSortedPromos(
        @Path("officeCentreId") centreId: Long,
        @Query("sort") code: String,
        @Query("direction") direction: String,
    ): Response<BackEndResponse<List<PromotionInfo>>>

    /**
     * Redeems a promotion and returns the redemption record; checkRedemption posts the same
     * request type to /validate.
     */
    @POST("community/promotion-redemptions")
    suspend fun redeemPromotion(@Body request: PromotionRedemptionRequest): Response<BackEndResponse<PromotionRedemptionInfo>>

    /**
     * PUT on the post's /report sub-path with a report request body; returns the updated post.
     */
    @PUT("community/marketplace-posts/{postId}/report")
    suspend fun reportListing(
        @Path("postId") postId: Long,
        @Body request: MarketplaceReportRequest,
    ): Response<BackEndResponse<PostDetails>>

    /**
     * Posts a redemption request to /validate and returns a RetailStoreValidationResult.
     */
    @POST("community/promotion-redemptions/validate")
    suspend fun checkRedemption(@Body request: PromotionRedemptionRequest): Response<BackEndResponse<RetailStoreValidationResult>>

    /**
     * Marketplace post categories as SystemData.
     */
    @GET("community/marketplace-posts/categories")
    suspend fun fetchMarketplacePostCategoryList(): Response<BackEndResponse<List<SystemData>>>
}
