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
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import scope.ViewModelScope
import java.util.Date

/**
 * Booking operations. Most suspend functions return Unit, so their results are not passed back
 * through these calls.
 */
interface BookingRepository {
    suspend fun getTimeSlots(timeSlotCriteria: TimeSlotCriteria)
    suspend fun createBooking(booking: BookingDetailsRequest)
    suspend fun getBookingById(bookingId: Long)
    suspend fun cancelBooking(bookingId: Long)

    suspend fun updateBooking(bookingId: Long, booking: BookingDetailsRequest)
    suspend fun checkAvailability(booking: BookingDetailsRequest)
    suspend fun getBookingStatus(bookingId: Long)
    suspend fun getBookingsByDate(date: Date)
    suspend fun getCredits()

    suspend fun checkIn(checkInRequest: CheckInRequest)

    // Smart device
    suspend fun sendSmartDeviceCommand(smartDeviceCommand: SmartDeviceCommand)

    suspend fun getCreditBalance(creditSystemCriteria: BookingCreditCriteria)

    suspend fun getAccountSummary()

    suspend fun requestCancellation(bookingId: Long, request: CancellationRequest)

    suspend fun confirmCancellation(bookingId: Long, request: CancellationRequest)

    suspend fun getBookingDetails(bookingId: Long)

    suspend fun sendSmartDeviceAction(action: SmartDeviceAction)

    /**
     * Paged booking lists filtered by status, one stream per call.
     */
    fun getBookingsFlow(status: BookingStatus): Flow<PagingData<BookingDetailsResponse>>

    /**
     * Paged instances for one host, filtered by status.
     */
    fun getBookingInstances(hostId: Long, status: BookingStatus): Flow<PagingData<BookingInstanceDetails>>
    
    /**
     * The caller supplies the scope and job for the observation. The flow's element type is open,
     * so readers must cast what they collect.
     */
    fun observeQrStatus(actionId: String, scope: ViewModelScope, job: Job): MutableStateFlow<*>

    /**
     * Same pattern as observeQrStatus, keyed by booking id.
     */
    fun observeBooking(bookingId: Long, scope: ViewModelScope, job: Job): MutableStateFlow<*>

}
