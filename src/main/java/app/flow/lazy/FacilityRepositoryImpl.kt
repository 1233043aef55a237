/*
 * Implements BookingRepository by forwarding each call to FacilityBookingApi together with the
 * landlord flag from OptionalFlag.fallback. Each suspend call ends in !!, so a null API result
 * reaches the caller as a NullPointerException. getBookingsFlow and getBookingInstances wrap
 * paging sources in Pager flows that use identical page settings. observeQrStatus and
 * observeBooking hand back a MutableStateFlow seeded with Init and fill it later from a coroutine
 * launched on the io dispatcher under the caller's job. deviceListeners is shared with
 * DeviceFlowProducer and SmartDeviceInfoFetcher.
 */
package app.flow.lazy

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.facility.api.FacilityBookingApi
import auth.AuthRepository
import com.jalletia.one.event.model.CancellationRequest
import com.jalletia.one.facility.constants.BookingStatus
import com.jalletia.one.facility.constants.SmartDeviceActions
import com.jalletia.one.facility.model.BookingCreditCriteria
import com.jalletia.one.facility.model.BookingDetailsRequest
import com.jalletia.one.facility.model.BookingDetailsResponse
import com.jalletia.one.facility.model.BookingInstanceDetails
import com.jalletia.one.facility.model.CheckInRequest
import com.jalletia.one.facility.model.SmartDeviceAction
import com.jalletia.one.facility.model.SmartDeviceCommand
import com.jalletia.one.facility.model.SmartDeviceInfo
import com.jalletia.one.facility.model.SmartDeviceListInfo
import com.jalletia.one.facility.model.TimeSlotCriteria
import app.flags.OptionalFlag
import app.util.DispatcherProvider
import app.booking.BookingRepository
import app.event.paging.EventRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import rx.LazyFactory
import androidx.paging.PagingSource
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Every request is scoped by the office centre and user read from authRepository at call time.
 * The landlord flag is also read on each call, so changes apply from the next request.
 */
class FacilityRepositoryImpl @Inject constructor(
    @JvmField val apiService: FacilityBookingApi,
    private val eventRepository: EventRepository,
    @JvmField val authRepository: AuthRepository,
    private val dispatchers: DispatcherProvider,
) : BookingRepository {

    /**
     * Created once per repository instance. The observe methods call send on it with their ids,
     * and DeviceFlowProducer calls debug and error on it.
     */
    val deviceListeners = LazyFactory.create {}

    /** The same device logger, under the name SmartDeviceInfoFetcher reads. */
    val logger get() = deviceListeners

    /**
     * Sends id as bookingId to the generatePaymentUrl endpoint; as with every suspend method here,
     * a null result fails the !! with NullPointerException.
     */
    override suspend fun getBookingDetails(id: Long) =
        apiService.generatePaymentUrl(
            officeCentreId = authRepository.getOfficeCentreId(),
            userId = authRepository.getUserId(),
            bookingId = id,
            landlordFacility = OptionalFlag.fallback.getFlag()
        )!!

    /**
     * Pager calls pagingSourceFactory again for each new PagingSource, so every refresh gets a
     * fresh PairedBookingFactory source for this status. With pageSize 10 and maxSize 50, at most
     * five pages stay loaded, and older pages are dropped as the list scrolls. prefetchDistance 10
     * requests the next page once the list is within 10 items of the loaded edge. The cast checks
     * only that the result is a PagingSource, because its key and item types are not verified at
     * runtime.
     */
    override fun getBookingsFlow(
        bookingStatus: BookingStatus,
    ): Flow<PagingData<BookingDetailsResponse>> =
        Pager(
            config = PagingConfig(
                pageSize = 10,
                prefetchDistance = 10,
                maxSize = 50,
                enablePlaceholders = false
            ),
            pagingSourceFactory = {
                @Suppress("UNCHECKED_CAST")
                PairedBookingFactory(this, bookingStatus).invoke() as PagingSource<Long, BookingDetailsResponse>
            }
        ).flow

    /**
     * The date goes out as two-digit day, two-digit month and four-digit year joined by hyphens.
     * Locale.US keeps the digits ASCII whatever the device locale, and the formatter uses the
     * default time zone. A new SimpleDateFormat per call avoids sharing that non-thread-safe class
     * between coroutines.
     */
    override suspend fun getBookingsByDate(date: Date) =
        apiService.getMonthlyRecurrenceOption(
            officeCentreId = authRepository.getOfficeCentreId(),
            userId = authRepository.getUserId(),
            date = SimpleDateFormat("dd-MM-yyyy", Locale.US).format(date),
            landlordFacility = OptionalFlag.fallback.getFlag()
        )!!

    /**
     * Sends id as facilityBookingId to the getCheckInQrCode endpoint.
     */
    override suspend fun getBookingStatus(id: Long) =
        apiService.getCheckInQrCode(
            officeCentreId = authRepository.getOfficeCentreId(),
            userId = authRepository.getUserId(),
            facilityBookingId = id,
            landlordFacility = OptionalFlag.fallback.getFlag()
        )!!

    /**
     * Sends request as the replacement details for bookingId id.
     */
    override suspend fun updateBooking(id: Long, request: BookingDetailsRequest) =
        apiService.updateBooking(
            officeCentreId = authRepository.getOfficeCentreId(),
            userId = authRepository.getUserId(),
            bookingId = id,
            details = request,
            landlordFacility = OptionalFlag.fallback.getFlag()
        )!!

    /**
     * Passes the cancellation request for booking id to the cancelBooking endpoint.
     */
    override suspend fun confirmCancellation(id: Long, request: CancellationRequest) =
        apiService.cancelBooking(
            officeCentreId = authRepository.getOfficeCentreId(),
            userId = authRepository.getUserId(),
            bookingId = id,
            request = request,
            landlordFacility = OptionalFlag.fallback.getFlag()
        )!!

    /**
     * The receipt PDF of a booking: only the office centre and the receipt identify it.
     */
    override suspend fun cancelBooking(id: Long) =
        apiService.generateReceiptPdf(
            officeCentreId = authRepository.getOfficeCentreId(),
            receiptId = id,
            landlordFacility = OptionalFlag.fallback.getFlag()
        )!!

    /**
     * Sends the new booking details, with no booking id, to createBooking.
     */
    override suspend fun createBooking(request: BookingDetailsRequest) =
        apiService.createBooking(
            officeCentreId = authRepository.getOfficeCentreId(),
            userId = authRepository.getUserId(),
            details = request,
            landlordFacility = OptionalFlag.fallback.getFlag()
        )!!

    /**
     * Passes the cancellation request for booking id to the cancelBookingInstance endpoint.
     */
    override suspend fun requestCancellation(id: Long, request: CancellationRequest) =
        apiService.cancelBookingInstance(
            officeCentreId = authRepository.getOfficeCentreId(),
            userId = authRepository.getUserId(),
            bookingId = id,
            request = request,
            landlordFacility = OptionalFlag.fallback.getFlag()
        )!!

    /**
     * Sends id as bookingId to the getBookingDetails endpoint.
     */
    override suspend fun getBookingById(id: Long) =
        apiService.getBookingDetails(
            officeCentreId = authRepository.getOfficeCentreId(),
            userId = authRepository.getUserId(),
            bookingId = id,
            landlordFacility = OptionalFlag.fallback.getFlag()
        )!!

    /**
     * Uses the same page settings as getBookingsFlow; each new source comes from an
     * UpcomingActivitiesFactory bound to this booking id and status, with the same unchecked cast.
     */
    override fun getBookingInstances(
        bookingId: Long,
        bookingStatus: BookingStatus,
    ): Flow<PagingData<BookingInstanceDetails>> =
        Pager(
            config = PagingConfig(
                pageSize = 10,
                prefetchDistance = 10,
                maxSize = 50,
                enablePlaceholders = false
            ),
            pagingSourceFactory = {
                @Suppress("UNCHECKED_CAST")
                UpcomingActivitiesFactory(
                    this,
                    bookingId,
                    bookingStatus
                ).invoke() as PagingSource<Long, BookingInstanceDetails>
            }
        ).flow

    /**
     * Sends the check-in request under the current office centre and user.
     */
    override suspend fun checkIn(request: CheckInRequest) =
        apiService.checkIn(
            officeCentreId = authRepository.getOfficeCentreId(),
            userId = authRepository.getUserId(),
            request = request,
            landlordFacility = OptionalFlag.fallback.getFlag()
        )!!

    /**
     * Calls the same createBooking endpoint with the same arguments that createBooking uses.
     */
    override suspend fun checkAvailability(request: BookingDetailsRequest) =
        apiService.createBooking(
            officeCentreId = authRepository.getOfficeCentreId(),
            userId = authRepository.getUserId(),
            details = request,
            landlordFacility = OptionalFlag.fallback.getFlag()
        )!!

    /**
     * Sends the criteria to getRemainingBookingCredits.
     */
    override suspend fun getCreditBalance(criteria: BookingCreditCriteria) =
        apiService.getRemainingBookingCredits(
            officeCentreId = authRepository.getOfficeCentreId(),
            userId = authRepository.getUserId(),
            criteria = criteria,
            landlordFacility = OptionalFlag.fallback.getFlag()
        )!!

    /**
     * The arguments are positional, so their order must match the parameter list of
     * getAvailableTimeSlots. The four nulls and the fixed strings "position,facilityName" and
     * "ASC" fill the slots between criteria and the landlord flag.
     */
    override suspend fun getTimeSlots(criteria: TimeSlotCriteria) =
        apiService.getAvailableTimeSlots(
            authRepository.getOfficeCentreId(),
            authRepository.getUserId(),
            criteria,
            null,
            null,
            null,
            null,
            "position,facilityName",
            "ASC",
            OptionalFlag.fallback.getFlag()
        )!!

    /**
     * Takes no input beyond the office centre, user and flag read at call time.
     */
    override suspend fun getCredits() =
        apiService.getMaxBookingCredits(
            officeCentreId = authRepository.getOfficeCentreId(),
            userId = authRepository.getUserId(),
            landlordFacility = OptionalFlag.fallback.getFlag()
        )!!

    /**
     * Sends the booking request to getPaymentDetail.
     */
    override suspend fun getPaymentDetails(booking: BookingDetailsRequest) =
        apiService.getPaymentDetail(
            officeCentreId = authRepository.getOfficeCentreId(),
            userId = authRepository.getUserId(),
            request = booking,
            landlordFacility = OptionalFlag.fallback.getFlag()
        )!!

    /**
     * Calls getInviteSetting with only the scope values and flag.
     */
    override suspend fun getAccountSummary() =
        apiService.getInviteSetting(
            officeCentreId = authRepository.getOfficeCentreId(),
            userId = authRepository.getUserId(),
            landlordFacility = OptionalFlag.fallback.getFlag()
        )!!

    /**
     * Smart device calls are scoped by user only, with no office centre sent.
     */
    override suspend fun sendSmartDeviceCommand(command: SmartDeviceCommand) =
        apiService.sendSmartDeviceCommand(
            userId = authRepository.getUserId(),
            command = command,
            landlordFacility = OptionalFlag.fallback.getFlag()
        )!!

    /**
     * Scopes the call by user only, like sendSmartDeviceCommand; getSmartDeviceInfo reuses this
     * call unchanged.
     */
    override suspend fun sendSmartDeviceAction(action: SmartDeviceAction) =
        apiService.sendSmartDeviceAction(
            userId = authRepository.getUserId(),
            action = action,
            landlordFacility = OptionalFlag.fallback.getFlag()
        )!!

    /** The device's state: the answer to [action] (SmartDeviceInfoFetcher sends a refresh). */
    suspend fun getSmartDeviceInfo(action: SmartDeviceAction) = sendSmartDeviceAction(action)

    /**
     * Returns at once holding Init. SmartDeviceInfoFetcher sends one REFRESH action in the
     * background, whose result replaces Init, then follows the device's changes until job or
     * scope is cancelled.
     */
    override fun observeQrStatus(
        deviceId: String,
        scope: CoroutineScope,
        job: Job,
    ): MutableStateFlow<SmartDeviceInfo> {
        // Sends the device id to deviceListeners before any flow or request exists.
        deviceListeners.send { deviceId }
        // Built once here and passed to the fetcher; the REFRESH constant supplies the action
        // string.
        val action = SmartDeviceAction(
            smartDeviceIdentifier = deviceId,
            action = SmartDeviceActions.REFRESH.action
        )
        // apply returns the flow itself, while the launched coroutine keeps a reference to it as
        // this@apply.
        return MutableStateFlow<SmartDeviceInfo>(SmartDeviceInfo.Init).apply {
            // Passing job in the context makes job the parent of the launched coroutine, so
            // cancelling job cancels the fetch; dispatchers.io takes the network work off the
            // caller's thread.
            scope.launch(dispatchers.io + job) {
                // this@FacilityRepositoryImpl gives the fetcher this repository, and this@apply
                // gives it the flow to write into; a bare this here would be the coroutine scope.
                SmartDeviceInfoFetcher(this@FacilityRepositoryImpl, action, this@apply, deviceId).fetch()
            }
        }
    }

    /**
     * Same pattern as observeQrStatus: Init first, then one fetch of the device list, with id
     * passed as the booking id.
     */
    override fun observeBooking(
        id: Long,
        scope: CoroutineScope,
        job: Job,
    ): MutableStateFlow<SmartDeviceListInfo?> {
        // Sends the booking id to deviceListeners, as observeQrStatus does with the device id.
        deviceListeners.send { id }
        // Starts at Init so collectors get a value before the request finishes.
        val flow = MutableStateFlow<SmartDeviceListInfo?>(SmartDeviceListInfo.Init)
        // Uses the same job parent and io dispatcher as observeQrStatus; if job is cancelled
        // before the response arrives, the flow stays at Init.
        scope.launch(dispatchers.io + job) {
            // This result has no !!. If the response, its body or its data is null, the value
            // becomes Items(response), which for a null response is Items(null).
            val response = apiService.getSmartDevices(
                officeCentreId = authRepository.getOfficeCentreId(),
                userId = authRepository.getUserId(),
                facilityBookingId = id,
                landlordFacility = OptionalFlag.fallback.getFlag()
            )
            // The device list of a successful response is what the details screen shows; any other
            // response is passed on as it is.
            flow.value = response?.body()?.data?.let { SmartDeviceListInfo.Success(it) }
                ?: SmartDeviceListInfo.Items(response)
        }
        // Returned at once; the launched coroutine sets its value later.
        return flow
    }
}
