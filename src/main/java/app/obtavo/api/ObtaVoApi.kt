/*
 * Declares the suspend Retrofit endpoints of the building-services backend; Retrofit builds the
 * implementation at runtime from these annotations, so each method is only a request description.
 * Path placeholders are filled from the @Path arguments by name, not by parameter order, so Kotlin
 * parameter order never has to match the URL. Nullable @Query arguments that are null are left out
 * of the URL, and list arguments are sent as one repeated parameter per element, so an empty list
 * sends none. Every call returns the raw HTTP Response around a BackEndResponse envelope, leaving
 * status checks and unwrapping to the caller.
 */
package app.obtavo.api

import com.jalletia.one.common.model.BackEndResponse
import com.jalletia.one.common.model.PagedData
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.obtavo.constants.EbResponseType
import com.jalletia.one.obtavo.constants.SpBookingTab
import com.jalletia.one.obtavo.model.AcAhuInfo
import com.jalletia.one.obtavo.model.AcUnitInfo
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import com.jalletia.one.obtavo.model.CarParkingInfo
import com.jalletia.one.obtavo.model.ConciergeInfo
import com.jalletia.one.obtavo.model.DocumentCategory
import com.jalletia.one.obtavo.model.DocumentInfo
import com.jalletia.one.obtavo.model.EbAcknowledgementRequest
import com.jalletia.one.obtavo.model.EbStaffListCount
import com.jalletia.one.obtavo.model.EbUserResponse
import com.jalletia.one.obtavo.model.ElreRel
import com.jalletia.one.obtavo.model.ElreRelDateTimeInfo
import com.jalletia.one.obtavo.model.ElreRelDateTimeInfoRequest
import com.jalletia.one.obtavo.model.ElreRelInstance
import com.jalletia.one.obtavo.model.ElreRelRequest
import com.jalletia.one.obtavo.model.ElreRelSettings
import com.jalletia.one.obtavo.model.ElreRelTerminationRequest
import com.jalletia.one.obtavo.model.LoanCancellationRequest
import com.jalletia.one.obtavo.model.LoanItemInfo
import com.jalletia.one.obtavo.model.LoanRequest
import com.jalletia.one.obtavo.model.LoanableItemInfo
import com.jalletia.one.obtavo.model.SPOnlinePaymentInfo
import com.jalletia.one.obtavo.model.SPPaymentRequest
import com.jalletia.one.obtavo.model.SPRenewPaymentRequest
import com.jalletia.one.obtavo.model.SpApplicationRequest
import com.jalletia.one.obtavo.model.SpCancelRequest
import com.jalletia.one.obtavo.model.SpCarParkInfo
import com.jalletia.one.obtavo.model.SpEndMonthsRequest
import com.jalletia.one.obtavo.model.SpEndMonthsResponse
import com.jalletia.one.obtavo.model.SpPayableAmountRequest
import com.jalletia.one.obtavo.model.SpPayableAmountResponse
import com.jalletia.one.obtavo.model.SpRenewalRequest
import com.jalletia.one.obtavo.model.SpTerminationRequest
import com.jalletia.one.obtavo.model.SpVehicleChangeRequest
import com.jalletia.one.obtavo.model.entity.EbStaffStatusEntity
import com.jalletia.one.obtavo.model.dto.EbStaffStatusDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The backend of the building services (ObtaVo): air-con extensions (ElreRel), season parking
 * (CalnoLor), circulars, loans, car parks, emergency broadcasts and the system data lists they
 * use. Paths are rooted at the office centre and, for a user's own records, the user. The paged
 * calls keep the parameter names their paging sources pass.
 */
interface ObtaVoApi {

    // region paged lists

    @GET("office-centres/{tenantId}/users/{userId}/aircon-extensions/{accountId}/instances")
    suspend fun getElreRelInstances(
        @Path("userId") userId: Long,
        @Path("tenantId") tenantId: Long,
        @Path("accountId") accountId: Long,
        @Query("page") page: Long,
        @Query("limit") pageSize: Long,
        @Query("statusArray") status: List<String>?,
        @Query("sortProperties") orderBy: String,
        @Query("sortDirection") orderDirection: String,
    ): Response<BackEndResponse<PagedData<ElreRelInstance>>>

    /**
     * Lists air-con extension requests (ElreRel) although the function name says CalnoLor;
     * propertyId fills the users path segment, and status and statuses are two separate filters,
     * either of which is dropped from the query when null.
     */
    @GET("office-centres/{tenantId}/users/{propertyId}/aircon-extensions")
    suspend fun getCalnoLorApplicationsByType(
        @Path("tenantId") tenantId: Long,
        @Path("propertyId") propertyId: Long,
        @Query("page") page: Long,
        @Query("limit") limit: Int,
        @Query("status") status: String?,
        @Query("statusArray") statuses: List<String>?,
        @Query("sortProperties") sort: String,
        @Query("sortDirection") sortOrder: String,
    ): Response<BackEndResponse<PagedData<ElreRel>>>

    /**
     * Season-parking applications of one user for one booking tab; the SpBookingTab enum is turned
     * into query text by Retrofit's string conversion.
     */
    @GET("office-centres/{tenantId}/users/{userId}/season-parkings")
    suspend fun getCalnoLorApplications(
        @Path("userId") userId: Long,
        @Path("tenantId") tenantId: Long,
        @Query("page") page: Long,
        @Query("limit") limit: Long,
        @Query("tab") tab: SpBookingTab,
        @Query("sortProperties") sort: String,
        @Query("sortDirection") sortDirection: String,
    ): Response<BackEndResponse<PagedData<CalnoLorInfo2>>>

    /**
     * Same path and query as getCalnoLorApplications, but with the user segment taken from
     * propertyId and the path arguments declared tenant first.
     */
    @GET("office-centres/{tenantId}/users/{propertyId}/season-parkings")
    suspend fun getCalnoLorApplicationsByTab(
        @Path("tenantId") tenantId: Long,
        @Path("propertyId") propertyId: Long,
        @Query("page") page: Long,
        @Query("limit") limit: Long,
        @Query("tab") tab: SpBookingTab,
        @Query("sortProperties") sort: String,
        @Query("sortDirection") sortOrder: String,
    ): Response<BackEndResponse<PagedData<CalnoLorInfo2>>>

    /**
     * Declares page last with a default of 1, so Kotlin callers that omit it get the first page;
     * accountId is sent as a query parameter, not in the path.
     */
    @GET("office-centres/{tenantId}/users/{userId}/season-parkings")
    suspend fun getCalnoLorApplicationPage(
        @Path("tenantId") tenantId: Long,
        @Path("userId") userId: Long,
        @Query("accountId") accountId: Long,
        @Query("limit") size: Long,
        @Query("tab") bookingTab: SpBookingTab,
        @Query("sortProperties") prioritiseBy: String,
        @Query("sortDirection") sortBy: String,
        @Query("page") page: Long = 1L,
    ): Response<BackEndResponse<PagedData<CalnoLorInfo2>>>

    /**
     * Same parameters and default page as getCalnoLorApplicationPage, but reads the season-parking
     * instances path instead of the applications path.
     */
    @GET("office-centres/{tenantId}/users/{userId}/season-parking-instances")
    suspend fun getCalnoLorInstancePage(
        @Path("tenantId") tenantId: Long,
        @Path("userId") userId: Long,
        @Query("accountId") accountId: Long,
        @Query("limit") size: Long,
        @Query("tab") bookingTab: SpBookingTab,
        @Query("sortProperties") prioritiseBy: String,
        @Query("sortDirection") sortBy: String,
        @Query("page") page: Long = 1L,
    ): Response<BackEndResponse<PagedData<CalnoLorInfo2>>>

    /**
     * Has no page parameter, so it always returns the backend's default page of instances for
     * referenceId; sz is the limit and isCurr the booking tab.
     */
    @GET("office-centres/{tenantId}/users/{userId}/season-parking-instances")
    suspend fun getCalnoLorInstances(
        @Path("userId") userId: Long,
        @Path("tenantId") tenantId: Long,
        @Query("referenceId") referenceId: Long,
        @Query("limit") sz: Long,
        @Query("tab") isCurr: SpBookingTab,
        @Query("sortProperties") orderBy: String,
        @Query("sortDirection") orderRev: String,
    ): Response<BackEndResponse<PagedData<CalnoLorInfo2>>>

    /**
     * Unlike the other paged calls, keyword and statusArray are not nullable, so an empty keyword
     * is still sent and an empty ct list sends no statusArray at all; id is the page number.
     */
    @GET("office-centres/{tenantId}/users/{userId}/aircon-extensions")
    suspend fun getElreRelRequests(
        @Path("userId") userId: Long,
        @Path("tenantId") tenantId: Long,
        @Query("page") id: Long,
        @Query("limit") sz: Long,
        @Query("keyword") kw: String,
        @Query("statusArray") ct: List<String>,
        @Query("sortProperties") orderBy: String,
        @Query("sortDirection") orderRev: String,
    ): Response<BackEndResponse<PagedData<ElreRel>>>

    /**
     * A null subjectId sends no categoryId parameter; otherwise it is the id of one of the
     * categories that getDocumentCategories returns.
     */
    @GET("office-centres/{tenantId}/users/{userId}/documents")
    suspend fun getDocumentList(
        @Path("userId") userId: Long,
        @Path("tenantId") tenantId: Long,
        @Query("page") pageNumber: Long,
        @Query("limit") pageSize: Long,
        @Query("sortProperties") sortColumn: String,
        @Query("sortDirection") sortOrder: String,
        @Query("categoryId") subjectId: Long?,
    ): Response<BackEndResponse<PagedData<DocumentInfo>>>

    /**
     * Paging is driven by accountId, timestamp and prioritiseTimeStamp rather than a page number;
     * the three type strings are always sent, while a null statusCode, responseType or keyword is
     * left out.
     */
    @GET("office-centres/{tenantId}/emergency-broadcasts/{ebId}/staff-statuses")
    suspend fun getEbStaffStatus(
        @Path("ebId") ebId: Long,
        @Path("tenantId") tenantId: Long,
        @Query("typeAbsent") typeAbsent: String,
        @Query("typeNoResponse") typeNoResponse: String,
        @Query("typePresent") typePresent: String,
        @Query("statusCode") statusCode: String?,
        @Query("accountId") accountId: Long,
        @Query("timestamp") timestamp: Long,
        @Query("limit") size: Int,
        @Query("prioritiseTimeStamp") prioritiseTimeStamp: Boolean,
        @Query("responseType") responseType: EbResponseType?,
        @Query("keyword") filterText: String?,
        @Query("sortDirection") sortDirection: String,
    ): Response<BackEndResponse<PagedData<EbStaffStatusDto>>>

    /**
     * The three Boolean filters are nullable, so passing null leaves that filter out entirely,
     * which is distinct from sending false; the path has no office-centre segment.
     */
    @GET("emergency-broadcasts/{ebId}/users/{userId}/fire-warden-staff")
    suspend fun getFireWardenStaffList(
        @Path("ebId") fromTimestamp: Long,
        @Path("userId") userId: Long,
        @Query("toTimestamp") toTimestamp: Long,
        @Query("present") present: Boolean?,
        @Query("absent") absent: Boolean?,
        @Query("noResponse") noResponse: Boolean?,
        @Query("keyword") filterText: String?,
        @Query("staffId") staffId: Long,
        @Query("limit") size: Int,
        @Query("sortProperties") sortProperties: String,
        @Query("sortDirection") sortDirection: String,
    ): Response<BackEndResponse<PagedData<EbStaffStatusEntity>>>

    // endregion

    // region building services and their settings

    @GET("office-centres/{officeCentreId}/system-data/get-list-by-category-code/{code}")
    suspend fun getSystemDataList(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("code") code: String,
    ): Response<BackEndResponse<List<SystemData>>>

    /**
     * Scoped to the office centre only, with no user segment, so every user of the centre gets the
     * same availability list.
     */
    @GET("office-centres/{officeCentreId}/car-parks/availability")
    suspend fun getCarParkAvailability(
        @Path("officeCentreId") officeCentreId: Long,
    ): Response<BackEndResponse<List<CarParkingInfo>>>

    /**
     * Returns the category list whose ids are passed as categoryId to getDocumentList.
     */
    @GET("office-centres/{officeCentreId}/users/{userId}/document-categories")
    suspend fun getDocumentCategories(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("userId") userId: Long,
    ): Response<BackEndResponse<List<DocumentCategory>>>

    // endregion

    // region air-con extension (ElreRel)

    @GET("office-centres/{officeCentreId}/users/{userId}/aircon-extensions/settings")
    suspend fun getElreRelSettings(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("userId") userId: Long,
    ): Response<BackEndResponse<ElreRelSettings>>

    /**
     * Returns the units offered for air-con extension; getAcAhus narrows the AHU list by unit ids.
     */
    @GET("office-centres/{officeCentreId}/users/{userId}/aircon-extensions/units")
    suspend fun getAcUnits(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("userId") userId: Long,
    ): Response<BackEndResponse<List<AcUnitInfo>>>

    /**
     * Each element of unitIds becomes its own unitIdArray parameter, e.g. listOf(3, 7) gives
     * unitIdArray=3&unitIdArray=7.
     */
    @GET("office-centres/{officeCentreId}/users/{userId}/aircon-extensions/ahus")
    suspend fun getAcAhus(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("userId") userId: Long,
        @Query("unitIdArray") unitIds: List<Long>,
    ): Response<BackEndResponse<List<AcAhuInfo>>>

    /**
     * Takes the same ElreRelRequest body as createRecurringElreRel but returns a single created
     * ElreRel.
     */
    @POST("office-centres/{officeCentreId}/users/{userId}/aircon-extensions")
    suspend fun createElreRel(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("userId") userId: Long,
        @Body request: ElreRelRequest,
    ): Response<BackEndResponse<ElreRel>>

    /**
     * Posts to the recurring path and returns a list, one ElreRel per created request.
     */
    @POST("office-centres/{officeCentreId}/users/{userId}/aircon-extensions/recurring")
    suspend fun createRecurringElreRel(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("userId") userId: Long,
        @Body request: ElreRelRequest,
    ): Response<BackEndResponse<List<ElreRel>>>

    /**
     * {id} is the extension's own id, resolved under the given office centre and user.
     */
    @GET("office-centres/{officeCentreId}/users/{userId}/aircon-extensions/{id}")
    suspend fun getElreRel(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("userId") userId: Long,
        @Path("id") id: Long,
    ): Response<BackEndResponse<ElreRel>>

    /**
     * Uses PUT with a termination body and returns the updated ElreRel.
     */
    @PUT("office-centres/{officeCentreId}/users/{userId}/aircon-extensions/{id}/terminate")
    suspend fun terminateElreRel(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("userId") userId: Long,
        @Path("id") id: Long,
        @Body request: ElreRelTerminationRequest,
    ): Response<BackEndResponse<ElreRel>>

    /**
     * Shares the ElreRelTerminationRequest body type with terminateElreRel but targets the
     * instances of extension id and returns an envelope with no data.
     */
    @PUT("office-centres/{officeCentreId}/users/{userId}/aircon-extensions/{id}/instances/cancel")
    suspend fun cancelElreRelInstances(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("userId") userId: Long,
        @Path("id") id: Long,
        @Body request: ElreRelTerminationRequest,
    ): Response<BackEndResponse<Unit>>

    /**
     * Declared as POST, although it only reads data, so the request can go in a JSON body; returns
     * one ElreRelDateTimeInfo per entry the backend computes.
     */
    @POST("office-centres/{officeCentreId}/users/{userId}/aircon-extensions/date-time-info")
    suspend fun getElreRelDateTimeInfo(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("userId") userId: Long,
        @Body request: ElreRelDateTimeInfoRequest,
    ): Response<BackEndResponse<List<ElreRelDateTimeInfo>>>

    // endregion

    // region season parking (CalnoLor)

    @GET("office-centres/{officeCentreId}/users/{userId}/season-parkings/{id}")
    suspend fun getCalnoLor(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("userId") userId: Long,
        @Path("id") id: Long,
    ): Response<BackEndResponse<CalnoLorInfo2>>

    /**
     * Returns the car parks available for season-parking applications, which differs from the
     * office-wide getCarParkAvailability.
     */
    @GET("office-centres/{officeCentreId}/users/{userId}/season-parkings/car-parks")
    suspend fun getSpCarParks(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("userId") userId: Long,
    ): Response<BackEndResponse<List<SpCarParkInfo>>>

    /**
     * Creates a season-parking application and returns the stored CalnoLorInfo2.
     */
    @POST("office-centres/{officeCentreId}/users/{userId}/season-parkings")
    suspend fun applyCalnoLor(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("userId") userId: Long,
        @Body request: SpApplicationRequest,
    ): Response<BackEndResponse<CalnoLorInfo2>>

    /**
     * Cancel and terminate use separate paths and body types, yet both return the updated
     * CalnoLorInfo2.
     */
    @PUT("office-centres/{officeCentreId}/users/{userId}/season-parkings/{id}/cancel")
    suspend fun cancelCalnoLor(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("userId") userId: Long,
        @Path("id") id: Long,
        @Body request: SpCancelRequest,
    ): Response<BackEndResponse<CalnoLorInfo2>>

    /**
     * Uses PUT on the record's terminate path with an SpTerminationRequest body.
     */
    @PUT("office-centres/{officeCentreId}/users/{userId}/season-parkings/{id}/terminate")
    suspend fun terminateCalnoLor(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("userId") userId: Long,
        @Path("id") id: Long,
        @Body request: SpTerminationRequest,
    ): Response<BackEndResponse<CalnoLorInfo2>>

    /**
     * The path carries no record id; the backend receives only the SpRenewalRequest body.
     */
    @POST("office-centres/{officeCentreId}/users/{userId}/season-parkings/renew")
    suspend fun renewCalnoLor(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("userId") userId: Long,
        @Body request: SpRenewalRequest,
    ): Response<BackEndResponse<CalnoLorInfo2>>

    /**
     * Pays for a renewal through its own path and body type, separate from payForCalnoLor.
     */
    @POST("office-centres/{officeCentreId}/users/{userId}/season-parkings/renew-payment")
    suspend fun payRenewalCalnoLor(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("userId") userId: Long,
        @Body request: SPRenewPaymentRequest,
    ): Response<BackEndResponse<CalnoLorInfo2>>

    /**
     * Uses PUT with no record id in the path, only the SpVehicleChangeRequest body.
     */
    @PUT("office-centres/{officeCentreId}/users/{userId}/season-parkings/change-vehicle")
    suspend fun changeCalnoLorVehicle(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("userId") userId: Long,
        @Body request: SpVehicleChangeRequest,
    ): Response<BackEndResponse<CalnoLorInfo2>>

    /**
     * Declared as POST, although it returns computed end months, so the inputs can go in a request
     * body.
     */
    @POST("office-centres/{officeCentreId}/users/{userId}/season-parkings/end-months")
    suspend fun endCalnoLorMonths(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("userId") userId: Long,
        @Body request: SpEndMonthsRequest,
    ): Response<BackEndResponse<SpEndMonthsResponse>>

    /**
     * Declared as POST to send SpPayableAmountRequest as a body; it returns an
     * SpPayableAmountResponse.
     */
    @POST("office-centres/{officeCentreId}/users/{userId}/season-parkings/payable-amount")
    suspend fun calculatePayableAmount(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("userId") userId: Long,
        @Body request: SpPayableAmountRequest,
    ): Response<BackEndResponse<SpPayableAmountResponse>>

    /**
     * Returns SPOnlinePaymentInfo for record id, the same type that getCalnoLorPayment returns.
     */
    @POST("office-centres/{officeCentreId}/users/{userId}/season-parkings/{id}/pay")
    suspend fun payForCalnoLor(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("userId") userId: Long,
        @Path("id") id: Long,
        @Body request: SPPaymentRequest,
    ): Response<BackEndResponse<SPOnlinePaymentInfo>>

    /**
     * {id} indexes season-parking payments, not season parkings.
     */
    @GET("office-centres/{officeCentreId}/users/{userId}/season-parking-payments/{id}")
    suspend fun getCalnoLorPayment(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("userId") userId: Long,
        @Path("id") id: Long,
    ): Response<BackEndResponse<SPOnlinePaymentInfo>>

    // endregion

    // region loans and concierge

    @GET("office-centres/{officeCentreId}/users/{userId}/concierge-services")
    suspend fun getConciergeServices(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("userId") userId: Long,
    ): Response<BackEndResponse<List<ConciergeInfo>>>

    /**
     * The parameter itemId is sent as the categoryId query, so it selects the category whose items
     * are listed.
     */
    @GET("office-centres/{officeCentreId}/users/{userId}/loan-items")
    suspend fun getLoanableItems(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("userId") userId: Long,
        @Query("categoryId") itemId: Long,
    ): Response<BackEndResponse<List<LoanableItemInfo>>>

    /**
     * Fetches one loan by its id under the given office centre and user.
     */
    @GET("office-centres/{officeCentreId}/users/{userId}/loans/{id}")
    suspend fun getLoan(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("userId") userId: Long,
        @Path("id") id: Long,
    ): Response<BackEndResponse<LoanItemInfo>>

    /**
     * Creates a loan from the LoanRequest body and returns the stored LoanItemInfo.
     */
    @POST("office-centres/{officeCentreId}/users/{userId}/loans")
    suspend fun requestLoan(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("userId") userId: Long,
        @Body request: LoanRequest,
    ): Response<BackEndResponse<LoanItemInfo>>

    /**
     * Uses PUT on the loan's cancel path and returns the updated LoanItemInfo.
     */
    @PUT("office-centres/{officeCentreId}/users/{userId}/loans/{id}/cancel")
    suspend fun cancelLoan(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("userId") userId: Long,
        @Path("id") id: Long,
        @Body request: LoanCancellationRequest,
    ): Response<BackEndResponse<LoanItemInfo>>

    // endregion

    // region emergency broadcast

    @GET("office-centres/{officeCentreId}/users/{userId}/emergency-broadcasts/{id}/confirm")
    suspend fun getEbUserResponse(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("userId") userId: Long,
        @Path("id") id: Long,
    ): Response<BackEndResponse<EbUserResponse>>

    /**
     * The broadcast id comes before the user in this path, unlike getEbUserResponse; broadcastId
     * fills {id}, and the reply envelope carries no data.
     */
    @PUT("office-centres/{officeCentreId}/emergency-broadcasts/{id}/users/{userId}/acknowledge")
    suspend fun acknowledgeEmergencyBroadcast(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("id") broadcastId: Long,
        @Path("userId") userId: Long,
        @Body request: EbAcknowledgementRequest,
    ): Response<BackEndResponse<Unit>>

    /**
     * Here userId travels as a query parameter, not as a path segment; the result is a list of
     * EbStaffListCount.
     */
    @GET("office-centres/{officeCentreId}/emergency-broadcasts/{id}/staff-counts")
    suspend fun getEbStaffCounts(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("id") broadcastId: Long,
        @Query("userId") userId: Long,
    ): Response<BackEndResponse<List<EbStaffListCount>>>

    // endregion
}
