package app.facility.api

import bs.a_2
import bs.f_2
import bs.k_2
import bs.o
import bs.p_2
import bs.s_2
import bs.t_2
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
 * s_2 annotation, not by the Kotlin parameter name. For example, generatePaymentUrl passes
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

    /**
     * This is the only call here that carries timeout entries; connect, read and write are each
     * set to 60000.
     */
    @o("office-centres/{officeCentreId}/users/{userId}/facilities/get-available-booking-time-slots")
    @k_2(
        "CONNECT_TIMEOUT:60000",
        "READ_TIMEOUT:60000",
        "WRITE_TIMEOUT:60000",
    )
    /**
     * The criteria body is sent together with optional filters. Capacity, location and equipment
     * filters go as lists under the "capacityCodeArr", "locationArr" and "equipmentArr" query
     * names. sortDirection is required, while sortProperties and facilityId may be null.
     */
    suspend fun getAvailableTimeSlots(
        @s_2("officeCentreId") officeCentreId: Long,
        @s_2("userId") userId: Long,
        @a_2 criteria: TimeSlotCriteria,
        @t_2("capacityCodeArr") capacities: List<String>?,
        @t_2("locationArr") locations: List<String>?,
        @t_2("equipmentArr") equipments: List<String>?,
        @t_2("id") facilityId: Long?,
        @t_2("sortProperties") sortProperties: String?,
        @t_2("sortDirection") sortDirection: String,
        @t_2("landlordFacility") landlordFacility: Boolean?,
    ): Response<BackEndResponse<List<FacilityTimeSlotInfo>>>?

    @o("office-centres/{officeCentreId}/users/{userId}/facility-booking-quotas/get-remaining-quota")
    suspend fun getRemainingBookingCredits(
        @s_2("officeCentreId") officeCentreId: Long,
        @s_2("userId") userId: Long,
        @a_2 criteria: BookingCreditCriteria,
        @t_2("landlordFacility") landlordFacility: Boolean?,
    ): Response<BackEndResponse<RemainingBookingCredits>>?

    @f_2("office-centres/{officeCentreId}/users/{userId}/facility-booking-quotas/get-max-quota")
    suspend fun getMaxBookingCredits(
        @s_2("officeCentreId") officeCentreId: Long,
        @s_2("userId") userId: Long,
        @t_2("landlordFacility") landlordFacility: Boolean?,
    ): Response<BackEndResponse<BookingCreditInfo>>?

    @f_2("office-centres/{officeCentreId}/users/{userId}/facility-bookings")
    suspend fun getBookings(
        @s_2("officeCentreId") officeCentreId: Long,
        @s_2("userId") userId: Long,
        @t_2("bookingTab") bookingStatus: BookingStatus?,
        @t_2("page") page: Long,
        @t_2("limit") pageSize: Long,
        @t_2("sortProperties") sortProperties: String,
        @t_2("sortDirection") sortDirection: String,
        @t_2("landlordFacility") landlordFacility: Boolean?,
    ): Response<BackEndResponse<PagedData<BookingDetailsResponse>>>?

    @f_2("office-centres/{officeCentreId}/users/{userId}/facility-bookings/{bookingId}")
    suspend fun getBookingDetails(
        @s_2("officeCentreId") officeCentreId: Long,
        @s_2("userId") userId: Long,
        @s_2("bookingId") bookingId: Long,
        @t_2("landlordFacility") landlordFacility: Boolean?,
    ): Response<BackEndResponse<BookingDetailsResponse>>?

    @f_2("office-centres/{officeCentreId}/users/{userId}/facility-bookings/{facilityBookingId}/get-check-in-qr-code")
    suspend fun getCheckInQrCode(
        @s_2("officeCentreId") officeCentreId: Long,
        @s_2("userId") userId: Long,
        @s_2("facilityBookingId") facilityBookingId: Long,
        @t_2("landlordFacility") landlordFacility: Boolean?,
    ): Response<BackEndResponse<QrCode>>?

    @o("office-centres/{officeCentreId}/users/{userId}/facility-bookings/create-booking")
    suspend fun createBooking(
        @s_2("officeCentreId") officeCentreId: Long,
        @s_2("userId") userId: Long,
        @a_2 details: BookingDetailsRequest,
        @t_2("landlordFacility") landlordFacility: Boolean?,
    ): Response<BackEndResponse<BookingDetailsResponse>>?

    @p_2("office-centres/{officeCentreId}/users/{userId}/facility-bookings/{bookingId}/update-booking")
    suspend fun updateBooking(
        @s_2("officeCentreId") officeCentreId: Long,
        @s_2("userId") userId: Long,
        @s_2("bookingId") bookingId: Long,
        @a_2 details: BookingDetailsRequest,
        @t_2("landlordFacility") landlordFacility: Boolean?,
    ): Response<BackEndResponse<BookingDetailsResponse>>?

    @f_2("office-centres/{officeCentreId}/users/{userId}/facility-bookings/{facilityBookingId}/generate-payment-url")
    suspend fun generatePaymentUrl(
        @s_2("officeCentreId") officeCentreId: Long,
        @s_2("userId") userId: Long,
        @s_2("facilityBookingId") bookingId: Long,
        @t_2("landlordFacility") landlordFacility: Boolean?,
    ): Response<BackEndResponse<BookingDetailsResponse>>?

    @o("office-centres/{officeCentreId}/users/{userId}/facility-bookings/get-payment-detail")
    suspend fun getPaymentDetail(
        @s_2("officeCentreId") officeCentreId: Long,
        @s_2("userId") userId: Long,
        @a_2 request: BookingDetailsRequest,
        @t_2("landlordFacility") landlordFacility: Boolean?,
    ): Response<BackEndResponse<PaymentDetails>>?

    @f_2("office-centres/{officeCentreId}/receipts/{receiptId}/generate-pdf")
    suspend fun generateReceiptPdf(
        @s_2("officeCentreId") officeCentreId: Long,
        @s_2("receiptId") receiptId: Long,
        @t_2("landlordFacility") landlordFacility: Boolean?,
    ): Response<BackEndResponse<RemoteFileData>>?

    @f_2("office-centres/{officeCentreId}/users/{userId}/user-events/invite-setting")
    suspend fun getInviteSetting(
        @s_2("officeCentreId") officeCentreId: Long,
        @s_2("userId") userId: Long,
        @t_2("landlordFacility") landlordFacility: Boolean?,
    ): Response<BackEndResponse<InviteSettingInfo>>?

    @f_2("office-centres/{officeCentreId}/users/{userId}/facility-bookings/get-monthly-recurrence-option/{date}")
    suspend fun getMonthlyRecurrenceOption(
        @s_2("officeCentreId") officeCentreId: Long,
        @s_2("userId") userId: Long,
        @s_2("date") date: String,
        @t_2("landlordFacility") landlordFacility: Boolean?,
    ): Response<BackEndResponse<List<SystemData>>>?

    @p_2("office-centres/{officeCentreId}/users/{userId}/facility-bookings/{bookingId}/cancel")
    suspend fun cancelBooking(
        @s_2("officeCentreId") officeCentreId: Long,
        @s_2("userId") userId: Long,
        @s_2("bookingId") bookingId: Long,
        @a_2 request: CancellationRequest,
        @t_2("landlordFacility") landlordFacility: Boolean?,
    ): Response<BackEndResponse<Unit>>?

    @p_2("office-centres/{officeCentreId}/users/{userId}/facility-bookings/{bookingId}/facility-booking-instances/cancel")
    suspend fun cancelBookingInstance(
        @s_2("officeCentreId") officeCentreId: Long,
        @s_2("userId") userId: Long,
        @s_2("bookingId") bookingId: Long,
        @a_2 request: CancellationRequest,
        @t_2("landlordFacility") landlordFacility: Boolean?,
    ): Response<BackEndResponse<Unit>>?

    @f_2("office-centres/{officeCentreId}/users/{userId}/facility-bookings/{bookingId}/facility-booking-instances")
    suspend fun getBookingInstances(
        @s_2("officeCentreId") officeCentreId: Long,
        @s_2("userId") userId: Long,
        @s_2("bookingId") bookingId: Long,
        @t_2("statusArray") activityStatus: List<ActivityStatus>?,
        @t_2("page") page: Long,
        @t_2("limit") pageSize: Long,
        @t_2("sortProperties") sortProperties: String,
        @t_2("sortDirection") sortDirection: String,
        @t_2("landlordFacility") landlordFacility: Boolean?,
    ): Response<BackEndResponse<PagedData<BookingInstanceDetails>>>?

    @p_2("office-centres/{officeCentreId}/users/{userId}/facility-bookings/check-in")
    suspend fun checkIn(
        @s_2("officeCentreId") officeCentreId: Long,
        @s_2("userId") userId: Long,
        @a_2 request: CheckInRequest,
        @t_2("landlordFacility") landlordFacility: Boolean?,
    ): Response<BackEndResponse<Unit>>?

    @f_2("office-centres/{officeCentreId}/users/{userId}/facility-bookings/{facilityBookingId}/get-smart-devices")
    suspend fun getSmartDevices(
        @s_2("officeCentreId") officeCentreId: Long,
        @s_2("userId") userId: Long,
        @s_2("facilityBookingId") facilityBookingId: Long,
        @t_2("landlordFacility") landlordFacility: Boolean?,
    ): Response<BackEndResponse<List<SmartDevice>>>?

    @p_2("users/{userId}/smart-devices/send-action")
    suspend fun sendSmartDeviceAction(
        @s_2("userId") userId: Long,
        @a_2 action: SmartDeviceAction,
        @t_2("landlordFacility") landlordFacility: Boolean?,
    ): Response<BackEndResponse<SmartDevice>>?

    @p_2("users/{userId}/smart-devices/send-command")
    suspend fun sendSmartDeviceCommand(
        @s_2("userId") userId: Long,
        @a_2 command: SmartDeviceCommand,
        @t_2("landlordFacility") landlordFacility: Boolean?,
    ): Response<BackEndResponse<SmartDevice>>?
}
