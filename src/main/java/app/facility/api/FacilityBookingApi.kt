/*
 * Declares a Retrofit service for facility bookings: time slots, quotas, creating, listing,
 * updating and cancelling bookings and their instances, payment, receipts, check-in, invite
 * settings and smart devices. Retrofit builds the implementation, and each suspend function sends
 * one HTTP request whose body is decoded into a BackEndResponse. The calls share no state here,
 * and the caller passes the ids on every call. The facility-level getSmartDevices overload sends
 * X-Access-Token and X-Request-Id headers, and Retrofit skips the token header when it is null.
 */
package app.facility.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import com.jalletia.one.common.model.BackEndResponse
import com.jalletia.one.common.model.PagedData
import com.jalletia.one.common.model.RemoteFileData
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.event.constants.ActivityStatus
import com.jalletia.one.event.model.CancellationRequest
import com.jalletia.one.facility.constants.BookingStatus
import com.jalletia.one.facility.model.BookingCreditCriteria
import com.jalletia.one.facility.model.BookingCreditInfo
import com.jalletia.one.facility.model.BookingDetailsRequest
import com.jalletia.one.facility.model.BookingDetailsResponse
import com.jalletia.one.facility.model.BookingInstanceDetails
import com.jalletia.one.facility.model.CheckInRequest
import com.jalletia.one.facility.model.FacilityTimeSlotInfo
import com.jalletia.one.facility.model.InviteSettingInfo
import com.jalletia.one.facility.model.PaymentDetails
import com.jalletia.one.facility.model.QrCode
import com.jalletia.one.facility.model.RemainingBookingCredits
import com.jalletia.one.facility.model.SmartDevice
import com.jalletia.one.facility.model.SmartDeviceAction
import com.jalletia.one.facility.model.SmartDeviceCommand
import com.jalletia.one.facility.model.TimeSlotCriteria
import retrofit2.Response

/**
 * Every call returns a nullable Response, so callers must handle both a null result and a
 * non-success response before reading the body. Path placeholders are bound by the string in each
 * Path annotation, not by the Kotlin parameter name. For example, generatePaymentUrl passes
 * bookingId into {facilityBookingId}. Query names can differ from parameter names too: getBookings
 * sends bookingStatus as "bookingTab", and getBookingInstances sends activityStatus as
 * "statusArray". Most paths are rooted at office-centres/{officeCentreId}/users/{userId}. The
 * smart-device calls use users/{userId} alone, and generateReceiptPdf uses
 * office-centres/{officeCentreId}/receipts/{receiptId}, so these take no other ids. Every call
 * carries a nullable landlordFacility flag. cancelBooking and cancelBookingInstance take the same
 * CancellationRequest and differ only in path. createBooking, updateBooking and getPaymentDetail
 * all send a BookingDetailsRequest body, so a change to that type affects all three.
 */
interface FacilityBookingApi {

    @POST("office-centres/{officeCentreId}/users/{userId}/facilities/get-available-booking-time-slots")
    @Headers(
        "CONNECT_TIMEOUT:60000",
        "READ_TIMEOUT:60000",
        "WRITE_TIMEOUT:60000",
    )
    /**
     * Retrofit drops any query parameter whose value is null and repeats a list parameter once for
     * each element. So capacities of [A, B] become capacityCodeArr=A&capacityCodeArr=B, while a
     * null or empty locations list sends no locationArr. sortDirection is non-null, so it is
     * always sent.
     */
    suspend fun getAvailableTimeSlots(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("userId") userId: Long,
        @Body criteria: TimeSlotCriteria,
        @Query("capacityCodeArr") capacities: List<String>?,
        @Query("locationArr") locations: List<String>?,
        @Query("equipmentArr") equipments: List<String>?,
        @Query("id") facilityId: Long?,
        @Query("sortProperties") sortProperties: String?,
        @Query("sortDirection") sortDirection: String,
        @Query("landlordFacility") landlordFacility: Boolean?,
    ): Response<BackEndResponse<List<FacilityTimeSlotInfo>>>?

    @POST("office-centres/{officeCentreId}/users/{userId}/facility-booking-quotas/get-remaining-quota")
    suspend fun getRemainingBookingCredits(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("userId") userId: Long,
        @Body criteria: BookingCreditCriteria,
        @Query("landlordFacility") landlordFacility: Boolean?,
    ): Response<BackEndResponse<RemainingBookingCredits>>?

    @GET("office-centres/{officeCentreId}/users/{userId}/facility-booking-quotas/get-max-quota")
    suspend fun getMaxBookingCredits(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("userId") userId: Long,
        @Query("landlordFacility") landlordFacility: Boolean?,
    ): Response<BackEndResponse<BookingCreditInfo>>?

    @GET("office-centres/{officeCentreId}/users/{userId}/facility-bookings")
    suspend fun getBookings(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("userId") userId: Long,
        @Query("bookingTab") bookingStatus: BookingStatus?,
        @Query("page") page: Long,
        @Query("limit") pageSize: Long,
        @Query("sortProperties") sortProperties: String,
        @Query("sortDirection") sortDirection: String,
        @Query("landlordFacility") landlordFacility: Boolean?,
    ): Response<BackEndResponse<PagedData<BookingDetailsResponse>>>?

    @GET("office-centres/{officeCentreId}/users/{userId}/facility-bookings/{bookingId}")
    suspend fun getBookingDetails(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("userId") userId: Long,
        @Path("bookingId") bookingId: Long,
        @Query("landlordFacility") landlordFacility: Boolean?,
    ): Response<BackEndResponse<BookingDetailsResponse>>?

    @GET("office-centres/{officeCentreId}/users/{userId}/facility-bookings/{facilityBookingId}/get-check-in-qr-code")
    suspend fun getCheckInQrCode(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("userId") userId: Long,
        @Path("facilityBookingId") facilityBookingId: Long,
        @Query("landlordFacility") landlordFacility: Boolean?,
    ): Response<BackEndResponse<QrCode>>?

    @POST("office-centres/{officeCentreId}/users/{userId}/facility-bookings/create-booking")
    suspend fun createBooking(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("userId") userId: Long,
        @Body details: BookingDetailsRequest,
        @Query("landlordFacility") landlordFacility: Boolean?,
    ): Response<BackEndResponse<BookingDetailsResponse>>?

    @PUT("office-centres/{officeCentreId}/users/{userId}/facility-bookings/{bookingId}/update-booking")
    suspend fun updateBooking(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("userId") userId: Long,
        @Path("bookingId") bookingId: Long,
        @Body details: BookingDetailsRequest,
        @Query("landlordFacility") landlordFacility: Boolean?,
    ): Response<BackEndResponse<BookingDetailsResponse>>?

    @GET("office-centres/{officeCentreId}/users/{userId}/facility-bookings/{facilityBookingId}/generate-payment-url")
    suspend fun generatePaymentUrl(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("userId") userId: Long,
        @Path("facilityBookingId") bookingId: Long,
        @Query("landlordFacility") landlordFacility: Boolean?,
    ): Response<BackEndResponse<BookingDetailsResponse>>?

    @POST("office-centres/{officeCentreId}/users/{userId}/facility-bookings/get-payment-detail")
    suspend fun getPaymentDetail(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("userId") userId: Long,
        @Body request: BookingDetailsRequest,
        @Query("landlordFacility") landlordFacility: Boolean?,
    ): Response<BackEndResponse<PaymentDetails>>?

    @GET("office-centres/{officeCentreId}/receipts/{receiptId}/generate-pdf")
    suspend fun generateReceiptPdf(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("receiptId") receiptId: Long,
        @Query("landlordFacility") landlordFacility: Boolean?,
    ): Response<BackEndResponse<RemoteFileData>>?

    @GET("office-centres/{officeCentreId}/users/{userId}/user-events/invite-setting")
    suspend fun getInviteSetting(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("userId") userId: Long,
        @Query("landlordFacility") landlordFacility: Boolean?,
    ): Response<BackEndResponse<InviteSettingInfo>>?

    @GET("office-centres/{officeCentreId}/users/{userId}/facility-bookings/get-monthly-recurrence-option/{date}")
    suspend fun getMonthlyRecurrenceOption(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("userId") userId: Long,
        @Path("date") date: String,
        @Query("landlordFacility") landlordFacility: Boolean?,
    ): Response<BackEndResponse<List<SystemData>>>?

    @PUT("office-centres/{officeCentreId}/users/{userId}/facility-bookings/{bookingId}/cancel")
    suspend fun cancelBooking(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("userId") userId: Long,
        @Path("bookingId") bookingId: Long,
        @Body request: CancellationRequest,
        @Query("landlordFacility") landlordFacility: Boolean?,
    ): Response<BackEndResponse<Unit>>?

    @PUT("office-centres/{officeCentreId}/users/{userId}/facility-bookings/{bookingId}/facility-booking-instances/cancel")
    suspend fun cancelBookingInstance(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("userId") userId: Long,
        @Path("bookingId") bookingId: Long,
        @Body request: CancellationRequest,
        @Query("landlordFacility") landlordFacility: Boolean?,
    ): Response<BackEndResponse<Unit>>?

    @GET("office-centres/{officeCentreId}/users/{userId}/facility-bookings/{bookingId}/facility-booking-instances")
    suspend fun getBookingInstances(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("userId") userId: Long,
        @Path("bookingId") bookingId: Long,
        @Query("statusArray") activityStatus: List<@JvmSuppressWildcards ActivityStatus>?,
        @Query("page") page: Long,
        @Query("limit") pageSize: Long,
        @Query("sortProperties") sortProperties: String,
        @Query("sortDirection") sortDirection: String,
        @Query("landlordFacility") landlordFacility: Boolean?,
    ): Response<BackEndResponse<PagedData<BookingInstanceDetails>>>?

    @PUT("office-centres/{officeCentreId}/users/{userId}/facility-bookings/check-in")
    suspend fun checkIn(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("userId") userId: Long,
        @Body request: CheckInRequest,
        @Query("landlordFacility") landlordFacility: Boolean?,
    ): Response<BackEndResponse<Unit>>?

    @GET("office-centres/{officeCentreId}/users/{userId}/facility-bookings/{facilityBookingId}/get-smart-devices")
    suspend fun getSmartDevices(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("userId") userId: Long,
        @Path("facilityBookingId") facilityBookingId: Long,
        @Query("landlordFacility") landlordFacility: Boolean?,
    ): Response<BackEndResponse<List<SmartDevice>>>?

    /** The smart devices of a facility, outside a booking (FetchSmartDevicesAction). */
    @GET("users/{userId}/smart-devices")
    suspend fun getSmartDevices(
        @Path("userId") userId: Long,
        @Header("X-Access-Token") accessToken: String?,
        @Query("facilityId") facilityId: Long,
        @Header("X-Request-Id") requestId: String,
    ): Response<BackEndResponse<List<SmartDevice>>>

    /**
     * sendSmartDeviceAction and sendSmartDeviceCommand both PUT under users/{userId}. Apart from
     * the body, each takes only the user id and the landlordFacility flag, and each returns a
     * single SmartDevice in the BackEndResponse. They differ only in path suffix and body type.
     */
    @PUT("users/{userId}/smart-devices/send-action")
    suspend fun sendSmartDeviceAction(
        @Path("userId") userId: Long,
        @Body action: SmartDeviceAction,
        @Query("landlordFacility") landlordFacility: Boolean?,
    ): Response<BackEndResponse<SmartDevice>>?

    @PUT("users/{userId}/smart-devices/send-command")
    suspend fun sendSmartDeviceCommand(
        @Path("userId") userId: Long,
        @Body command: SmartDeviceCommand,
        @Query("landlordFacility") landlordFacility: Boolean?,
    ): Response<BackEndResponse<SmartDevice>>?
}
