/*
 * Declares the booking operations that the booking screens use: time slots, creating, changing and
 * cancelling bookings, check-in, credits, payment details and smart-device control. Each suspend
 * call returns a Retrofit Response around a BackEndResponse envelope, so callers check both the
 * HTTP result and the envelope. The booking lists are exposed as Flows of PagingData and are not
 * suspend calls. The two observe calls return a star-projected MutableStateFlow, so the caller
 * must cast it to read its values.
 */
package app.booking

import androidx.paging.PagingData
import com.jalletia.one.event.model.CancellationRequest
import com.jalletia.one.facility.constants.BookingStatus
import com.jalletia.one.facility.model.BookingCreditCriteria
import com.jalletia.one.facility.model.BookingDetailsRequest
import com.jalletia.one.facility.model.BookingDetailsResponse
import com.jalletia.one.facility.model.BookingInstanceDetails
import com.jalletia.one.facility.model.CheckInRequest
import com.jalletia.one.facility.model.SmartDeviceAction
import com.jalletia.one.facility.model.SmartDeviceCommand
import com.jalletia.one.facility.model.TimeSlotCriteria
import com.jalletia.one.common.model.BackEndResponse
import com.jalletia.one.common.model.RemoteFileData
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.facility.model.BookingCreditInfo
import com.jalletia.one.facility.model.FacilityTimeSlotInfo
import com.jalletia.one.facility.model.InviteSettingInfo
import com.jalletia.one.facility.model.PaymentDetails
import com.jalletia.one.facility.model.QrCode
import com.jalletia.one.facility.model.RemainingBookingCredits
import com.jalletia.one.facility.model.SmartDevice
import retrofit2.Response
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.CoroutineScope
import java.util.Date

/**
 * Booking operations: each suspend call returns the backend's answer as Retrofit gives it.
 */
interface BookingRepository {
    /**
     * The criteria decide which slots come back, and the answer is a list, which may be empty.
     */
    suspend fun getTimeSlots(timeSlotCriteria: TimeSlotCriteria): Response<BackEndResponse<List<FacilityTimeSlotInfo>>>
    suspend fun createBooking(booking: BookingDetailsRequest): Response<BackEndResponse<BookingDetailsResponse>>
    suspend fun getBookingById(bookingId: Long): Response<BackEndResponse<BookingDetailsResponse>>
    /**
     * A cancel returns a RemoteFileData payload rather than the booking itself.
     */
    suspend fun cancelBooking(bookingId: Long): Response<BackEndResponse<RemoteFileData>>

    /**
     * Takes the same request type as createBooking, together with the id of the booking to change.
     */
    suspend fun updateBooking(bookingId: Long, booking: BookingDetailsRequest): Response<BackEndResponse<BookingDetailsResponse>>
    /**
     * Takes the same request type as createBooking and answers with booking details, not a simple
     * yes or no.
     */
    suspend fun checkAvailability(booking: BookingDetailsRequest): Response<BackEndResponse<BookingDetailsResponse>>
    /**
     * Despite its name, this answers with a QrCode payload.
     */
    suspend fun getBookingStatus(bookingId: Long): Response<BackEndResponse<QrCode>>
    suspend fun getBookingsByDate(date: Date): Response<BackEndResponse<List<SystemData>>>
    suspend fun getCredits(): Response<BackEndResponse<BookingCreditInfo>>

    /**
     * Success carries no payload (Unit), so the HTTP and envelope status are the only result.
     */
    suspend fun checkIn(checkInRequest: CheckInRequest): Response<BackEndResponse<Unit>>

    // Smart device
    suspend fun sendSmartDeviceCommand(smartDeviceCommand: SmartDeviceCommand): Response<BackEndResponse<SmartDevice>>

    /**
     * Unlike getCredits, this takes criteria and returns the remaining credits.
     */
    suspend fun getCreditBalance(creditSystemCriteria: BookingCreditCriteria): Response<BackEndResponse<RemainingBookingCredits>>

    suspend fun getAccountSummary(): Response<BackEndResponse<InviteSettingInfo>>

    /**
     * requestCancellation and confirmCancellation take the same arguments, and both return no
     * payload.
     */
    suspend fun requestCancellation(bookingId: Long, request: CancellationRequest): Response<BackEndResponse<Unit>>

    suspend fun confirmCancellation(bookingId: Long, request: CancellationRequest): Response<BackEndResponse<Unit>>

    suspend fun getBookingDetails(bookingId: Long): Response<BackEndResponse<BookingDetailsResponse>>

    /**
     * Takes the booking request type and returns payment details for it.
     */
    suspend fun getPaymentDetails(booking: BookingDetailsRequest): Response<BackEndResponse<PaymentDetails>>

    suspend fun sendSmartDeviceAction(action: SmartDeviceAction): Response<BackEndResponse<SmartDevice>>

    /**
     * Not a suspend call: pages load only while the returned Flow is collected.
     */
    fun getBookingsFlow(status: BookingStatus): Flow<PagingData<BookingDetailsResponse>>

    /**
     * Pages of booking instances, filtered by host id and status.
     */
    fun getBookingInstances(hostId: Long, status: BookingStatus): Flow<PagingData<BookingInstanceDetails>>
    
    /**
     * The caller supplies the CoroutineScope and Job that are passed in with the action id.
     */
    fun observeQrStatus(actionId: String, scope: CoroutineScope, job: Job): MutableStateFlow<*>

    /**
     * Same shape as observeQrStatus, keyed by booking id instead of action id.
     */
    fun observeBooking(bookingId: Long, scope: CoroutineScope, job: Job): MutableStateFlow<*>

}
